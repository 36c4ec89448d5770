package app.core

/** Cargas das telas de catálogo: a de rememberLoad, chaveada por keys, vista como LoadState. */
object Shared {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun produceLoadState(keys: Array<Any?>, loader: (Any?) -> Any?, composer: Any?): LoadState =
        composing(composer) { LoadState.of(rememberLoad("catalog", *keys) { (loader as suspend () -> Any?)() }) }
}
