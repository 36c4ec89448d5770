package app.core;

/** Um espaço de width x height dp numa linha (HomeUi.Gap). */
public final class DrawHelpers {
    private DrawHelpers() {
    }

    public static void drawItem(int width, int height, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1473289817);
        HomeUi.Gap(width, height, composer.real, 0);
        composer.sync();
        app.RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DrawLambda(width, height, changed, defaults);
        }
    }
}
