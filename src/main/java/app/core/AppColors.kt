package app.core

/** As cores do app como o código decompilado as lê (o Color empacotado em long). */
object AppColors {
    @JvmField val BACKGROUND: Long = AppBackground.value.toLong()
}
