// Stand-in for androidx.compose.ui.geometry.Offset.getX / getY of a packed offset (the value class's own unpacking).
package app

import androidx.compose.ui.unit.IntOffset

object PackedOffset {
  @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

  @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

  /** The placement lambda of a range layout: IntOffset(x, y). */
  @JvmStatic fun placer(x: Int, y: Int): () -> IntOffset = { IntOffset(x, y) }
}
