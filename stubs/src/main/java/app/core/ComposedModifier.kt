// Stand-in for androidx.compose.ui.ComposedModifier (package-private there): Modifier.composed(factory), the
// factory getting the modifier and the composer.
package app.core

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun ComposedModifier(factory: ((Any?, Any?, Any?) -> Any?)?): Modifier =
    Modifier.composed { factory!!(this, currentComposer, 0) as Modifier }
