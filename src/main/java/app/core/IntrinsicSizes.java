package app.core;

import app.core.RF;
import androidx.compose.ui.layout.IntrinsicMeasureScope;

/**
 * Height queries take the layout direction; width queries are made without it.
 */
public interface IntrinsicSizes {
    int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, RF layoutDirection);

    int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope);

    int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, RF layoutDirection);

    int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope);
}
