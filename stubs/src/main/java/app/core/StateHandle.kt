// Stand-in for androidx.lifecycle.SavedStateHandle.
package app.core

typealias StateHandle = androidx.lifecycle.SavedStateHandle
