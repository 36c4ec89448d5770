package app.core;

import android.view.View;
import android.view.ViewParent;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for savedstate's ViewTreeSavedStateRegistryOwner lambdas (R8 name yl0): D = the view's parent view,
 * E = the SavedStateRegistryOwner kept in the view's view_tree_saved_state_registry_owner tag.
 */
public final class yl0 {
    public static final Function1<View, View> D = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };
    public static final Function1<View, SavedStateRegistryOwner> E = view -> {
        Object owner = view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
        return owner instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) owner : null;
    };

    private yl0() {
    }
}
