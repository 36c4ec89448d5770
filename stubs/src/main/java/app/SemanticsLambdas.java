package app;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for TextLinkScope's link semantics block: { invisibleToUser() }. */
public final class SemanticsLambdas {
    public static final Function1<SemanticsPropertyReceiver, Unit> LINK = receiver -> {
        SemanticsPropertiesKt.invisibleToUser(receiver);
        return Unit.INSTANCE;
    };

    private SemanticsLambdas() {
    }
}
