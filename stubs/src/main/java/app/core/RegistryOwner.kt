// Stand-in for androidx.savedstate.SavedStateRegistryOwner: registry() is its registry, provider() the
// registry's SavedStateHandlesProvider.
package app.core

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

typealias RegistryOwner = SavedStateRegistryOwner

fun SavedStateRegistryOwner.registry(): SavedStateRegistry = savedStateRegistry

fun SavedStateRegistry.provider(): Any? =
    HandlesProvider.of(getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider"))
