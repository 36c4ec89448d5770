package app.core

import android.content.Context

/** TV ou celular: o mesmo que Device.isTv. */
object DeviceInfo {
    @JvmStatic
    fun isTv(context: Context): Boolean = Device.isTv(context)
}
