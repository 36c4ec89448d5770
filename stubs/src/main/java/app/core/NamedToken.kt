// Stand-in for kotlinx.coroutines.internal.Symbol (Kotlin-internal there): a named marker compared by identity.
package app.core

class NamedToken(@JvmField val symbol: String, @Suppress("UNUSED_PARAMETER") tag: Int) {
  override fun toString(): String = "<$symbol>"
}
