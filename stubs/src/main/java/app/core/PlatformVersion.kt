// Stand-in for kotlin.internal.jdk7.JDK7PlatformImplementations.ReflectSdkVersion: the Android API level.
package app.core

import android.os.Build

object PlatformVersion {
  @JvmField val apiVersion: Int? = Build.VERSION.SDK_INT
}
