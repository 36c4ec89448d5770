// Stand-in for an R8-renamed library singleton (nothing but its INSTANCE is used).
package app.core

class Defaults private constructor() {
  companion object {
    @JvmField val INSTANCE: Defaults = Defaults()
  }
}
