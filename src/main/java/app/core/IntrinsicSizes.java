package app.core;

import app.core.RF;
import app.core.YM;

/**
 * Height queries take the layout direction; width queries are made without it.
 */
public interface IntrinsicSizes {
    int maxIntrinsicHeight(YM intrinsicMeasureScope, RF layoutDirection);

    int maxIntrinsicWidth(YM intrinsicMeasureScope);

    int minIntrinsicHeight(YM intrinsicMeasureScope, RF layoutDirection);

    int minIntrinsicWidth(YM intrinsicMeasureScope);
}
