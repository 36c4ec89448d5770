package app.core;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.vector.PathComponent;
import java.lang.reflect.Field;

/** Stand-in for compose ui-graphics' AndroidPath: androidPath = internalPath. */
public final class PathHandle {
    public final AndroidPath path;
    public final android.graphics.Path androidPath;

    public PathHandle(AndroidPath path) {
        this.path = path;
        this.androidPath = path.getInternalPath();
    }

    /** The path a PathComponent draws (its private field). */
    static PathHandle of(PathComponent component) {
        try {
            Field field = PathComponent.class.getDeclaredField("path");
            field.setAccessible(true);
            return new PathHandle((AndroidPath) field.get(component));
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
