// Stand-in for androidx.compose.ui.text.TextLayoutResult (R8 name nh0): e = getLineForOffset,
// k = getWordBoundary (as a packed TextRange), a = getBidiRunDirection.
package app.core

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

typealias nh0 = TextLayoutResult

fun nh0.e(offset: Int): Int = getLineForOffset(offset)

fun nh0.k(offset: Int): Long = getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

fun nh0.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)
