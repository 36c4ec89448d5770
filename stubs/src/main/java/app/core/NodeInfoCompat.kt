// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat; info is the node info it wraps.
package app.core

import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class NodeInfoCompat(@JvmField val real: AccessibilityNodeInfoCompat) {
  val info: AccessibilityNodeInfo get() = real.unwrap()
}
