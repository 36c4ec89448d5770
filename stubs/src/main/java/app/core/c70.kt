// Stand-in for the view-tree owner type (R8 name c70): androidx.savedstate.SavedStateRegistryOwner.
package app.core

typealias c70 = androidx.savedstate.SavedStateRegistryOwner
