package app.core

import app.AppInfo

/** Textos dos recursos do app sem uma Activity (appString e stringRes passam por aqui). */
object Res {
    @JvmStatic
    fun stringOf(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) AppInfo.appContext.getString(id) else AppInfo.appContext.getString(id, *args)
}
