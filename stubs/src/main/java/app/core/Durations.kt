// Stand-in for kotlin.time.Duration.plus on raw (packed) durations: the value-class method itself.
package app.core

import kotlin.time.Duration

object Durations {
  private val plus = Duration::class.java.getMethod("plus-LRDsOJo", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)

  @JvmStatic
  fun plus(a: Long, b: Long): Long = plus.invoke(null, a, b) as Long
}
