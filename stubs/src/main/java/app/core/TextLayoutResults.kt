// Stand-in for compose-ui's TextLayoutResult.getWordBoundary as R8 compiles it: the TextRange unboxed to its
// packed Long (start in the high 32 bits, end in the low).
package app.core

import androidx.compose.ui.text.TextLayoutResult

fun TextLayoutResult.packedWordBoundary(offset: Int): Long = getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }
