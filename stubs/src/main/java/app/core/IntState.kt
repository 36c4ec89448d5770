// Stand-in for androidx.compose.runtime.MutableIntState; intValue() reads it as a method.
package app.core

import androidx.compose.runtime.MutableIntState

typealias IntState = MutableIntState

fun MutableIntState.intValue(): Int = intValue

fun MutableIntState.setIntValue(value: Int) {
  intValue = value
}
