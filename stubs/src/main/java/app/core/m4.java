package app.core;

import androidx.compose.ui.graphics.Path;

/** Stand-in (R8 name) for compose ui-graphics' Path. */
public final class m4 {
    public final Path path;

    public m4(Path path) {
        this.path = path;
    }
}
