// Stand-in for androidx.core.view.ViewCompat.UnhandledKeyEventManager (package-private there): its three fields.
package app.core

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Unlike the real manager, no method fills these.
 */
class UnhandledKeyManager {
  @JvmField var listenerViews: WeakHashMap<View, Boolean>? = null
  @JvmField var capturedKeys: SparseArray<WeakReference<View>>? = null
  @JvmField var lastDispatchedEvent: WeakReference<KeyEvent>? = null
}
