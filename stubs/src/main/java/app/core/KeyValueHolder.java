package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.jvm.functions.Function1;

/** Stand-in for compose-foundation's lazy.layout.LazyLayoutIntervalContent.Interval (getValue = type). */
public interface KeyValueHolder extends LazyLayoutIntervalContent.Interval {
    Function1 getValue();

    @Override
    Function1 getKey();

    @Override
    default Function1 getType() {
        return getValue();
    }
}
