package app.core;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.ThreadContextElement;

/** Stand-in for R8 outlines of library code (a group switch, a when-exhaustion error, a cast, a concatenation). */
public final class Outlines {
    private Outlines() {
    }

    public static ThreadContextElement<?> castThreadElement(Object element) {
        return (ThreadContextElement<?>) element;
    }

    /** Opens and closes the replace group of the missing when branch, then gives the error to throw. */
    public static Throwable noWhenBranch(int key, Object composer, boolean isNode) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        return new NoWhenBranchMatchedException();
    }

    /** Ends the current group, starts the next one and reads its remembered value. */
    public static Object switchGroup(int key, Object composer, boolean isNode) {
        Composer c = (Composer) composer;
        if (isNode) {
            c.endNode();
        } else {
            c.endReplaceGroup();
        }
        c.startReplaceGroup(key);
        return c.rememberedValue();
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
