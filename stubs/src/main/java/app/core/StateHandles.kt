// Stand-in for androidx.lifecycle.SavedStateHandle.Companion.
package app.core

import androidx.lifecycle.SavedStateHandle
import android.os.Bundle

object StateHandles {
  @JvmStatic
  fun createHandle(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle =
      SavedStateHandle.createHandle(restoredState, defaultState)
}
