package app.core;

/** Stand-in for compose-ui's SemanticsUtils_androidKt (Kotlin-internal there): isVisible(SemanticsNode), on the SemanticsNodeWrapper. */
public final class SemanticsUtils_androidKt {
    private SemanticsUtils_androidKt() {
    }

    public static boolean isVisible(SemanticsNodeWrapper node) {
        return androidx.compose.ui.platform.SemanticsUtils_androidKt.isVisible(node.node);
    }
}
