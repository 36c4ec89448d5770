/*
 * Static helpers that each forward one setting to a StaticLayout.Builder, so callers can configure
 * a builder one property at a time. Each returns void and changes the given builder in place, so
 * applying a setting twice leaves the later value.
 */
package app.core;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextUtils;

public abstract class TextLayoutCompat {
    public static void applyLineSpacing(StaticLayout.Builder builder) {
        // Spacing is fixed at 0 extra pixels with a multiplier of 1.0, so the line height comes
        // from the font alone.
        builder.setLineSpacing(0.0f, 1.0f);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }
}
