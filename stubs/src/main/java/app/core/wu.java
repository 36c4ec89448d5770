package app.core;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;

import kotlin.jvm.functions.Function1;

/** Stand-in (R8 name) for androidx.compose.foundation.layout.FlowRowScope, handing on to a real one. */
public interface wu extends FlowRowScope {
    static wu of(FlowRowScope real) {
        return new wu() {
            @Override
            public Modifier fillMaxRowHeight(Modifier modifier, float fraction) {
                return real.fillMaxRowHeight(modifier, fraction);
            }

            @Override
            public Modifier weight(Modifier modifier, float weight, boolean fill) {
                return real.weight(modifier, weight, fill);
            }

            @Override
            public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
                return real.align(modifier, alignment);
            }

            @Override
            public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine line) {
                return real.alignBy(modifier, line);
            }

            @Override
            public Modifier alignByBaseline(Modifier modifier) {
                return real.alignByBaseline(modifier);
            }

            @Override
            public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> line) {
                return real.alignBy(modifier, line);
            }
        };
    }
}
