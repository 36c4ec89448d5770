package app;

/** Stand-in for an R8-merged static holder (Factories): clip = compose-ui ClipKt.clip. */
public final class Factories {
    private Factories() {
    }

    /** androidx.compose.ui.draw.ClipKt.clip(modifier, shape). */
    public static UiModifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return UiModifiers.of(androidx.compose.ui.draw.ClipKt.clip(UiModifiers.unwrap(modifier), shape));
    }
}
