// Stand-in for androidx.lifecycle.ViewModelStoreOwner.
package app.core

typealias StoreOwner = androidx.lifecycle.ViewModelStoreOwner
