package app.core;

import androidx.compose.ui.text.TextLayoutResult;

/** Stand-in (R8 name) for compose ui-text's TextLayoutResult. */
public final class T3 {
    public final TextLayoutResult result;

    public T3(TextLayoutResult result) {
        this.result = result;
    }
}
