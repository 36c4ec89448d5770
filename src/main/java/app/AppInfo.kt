package app

import android.content.Context

/** Contexto do app e a identidade do aparelho (id, Mac e chave de registro) que AppLambdas calcula. */
object AppInfo {
    lateinit var appContext: Context

    @JvmField
    val deviceId: Lazy<String> = lazy { AppLambdas(19).invoke() as String }

    @JvmField
    val mac: Lazy<String> = lazy { AppLambdas(20).invoke() as String }

    @JvmField
    val key: Lazy<String> = lazy { AppLambdas(21).invoke() as String }
}
