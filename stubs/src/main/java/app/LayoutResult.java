package app;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;

/** Stand-in for androidx.compose.ui.text.TextLayoutResult, handing on to a real one. */
public final class LayoutResult {
    public final TextLayoutResult real;
    /** getLayoutInput() */
    public final TextLayoutInput input;

    public LayoutResult(TextLayoutResult real) {
        this.real = real;
        this.input = real.getLayoutInput();
    }

    public PlatformPath getPathForRange(int start, int end) {
        return new PlatformPath((AndroidPath) real.getPathForRange(start, end));
    }

    public Bounds getBoundingBox(int offset) {
        return new Bounds(real.getBoundingBox(offset));
    }

    public int getLineForOffset(int offset) {
        return real.getLineForOffset(offset);
    }
}
