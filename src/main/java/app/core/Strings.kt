package app.core

/** Textos dos recursos sem uma Activity: o mesmo que Res.stringOf. */
object Strings {
    fun get(id: Int, vararg args: Any?): String = Res.stringOf(id, *args)
}
