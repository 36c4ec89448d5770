// Stand-in for androidx.compose.ui.ComposedModifier (package-private there): Modifier.composed(factory), the
// factory getting the modifier and the composer's wrapper.
package app.core

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun ComposedModifier(factory: ((Any?, Any?, Any?) -> Any?)?): Modifier =
    Modifier.composed { factory!!(this, app.Composer.wrap(currentComposer), 0) as Modifier }
