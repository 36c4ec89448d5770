/*
 * Declares how a layout reports its minimum and maximum intrinsic widths and heights. The height
 * queries also take a layout direction and the width queries do not.
 */
package app.core;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

public interface IntrinsicSizes {
    int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, LayoutDirection layoutDirection);

    int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope);

    int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, LayoutDirection layoutDirection);

    int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope);
}
