// Stand-in for kotlin.internal.PlatformImplementations.ReflectThrowable: Throwable.addSuppressed by reflection.
package app.core

import java.lang.reflect.Method

object ThrowableMethods {
  @JvmField val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
