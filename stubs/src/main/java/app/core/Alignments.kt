// Stand-in for androidx.compose.ui.Alignment.Companion (Top, Start, TopStart).
package app.core

import androidx.compose.ui.Alignment

object Alignments {
  @JvmField val TOP: Alignment.Vertical = Alignment.Top
  @JvmField val START: Alignment.Horizontal = Alignment.Start
  @JvmField val TOP_START: Alignment = Alignment.TopStart
}
