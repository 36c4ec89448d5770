// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Empty.
package app.core

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
  @JvmField val INSTANCE: CreationExtras = CreationExtras.Empty
}
