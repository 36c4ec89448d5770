// Stand-in for androidx.lifecycle.SavedStateHandlesVM (Kotlin-internal there): the saved state handles by key.
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HandlesViewModel : ViewModel() {
  @JvmField val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
