// Stand-in for kotlinx.coroutines.flow.SharingStarted.Companion.
package app.core

import kotlinx.coroutines.flow.SharingStarted

object SharingStarts {
  @JvmField val EAGERLY: SharingStarted = SharingStarted.Eagerly
}
