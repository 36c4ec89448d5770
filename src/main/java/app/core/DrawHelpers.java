/*
 * Wraps HomeUi.Gap in a restart group and registers a DrawLambda with the same arguments. This
 * lets Compose recompose the gap on its own.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/** Um espaço de width x height dp numa linha (HomeUi.Gap). */
public final class DrawHelpers {
    private DrawHelpers() {
    }

    public static void drawItem(int width, int height, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1473289817);
        HomeUi.Gap(width, height, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawLambda(width, height, changed, defaults));
        }
    }
}
