package app.core;

import androidx.compose.ui.layout.Measurable;

/** Stand-in for compose-ui's layout.Measurable (measure returns the real Placeable). */
public final class MeasurableItem {
    public final Measurable measurable;

    public MeasurableItem(Measurable measurable) {
        this.measurable = measurable;
    }

    public Object measure(long constraints) {
        return InlineCalls.call(Measurable.class, "measure-BRTryo0", measurable, new Class<?>[] {long.class}, constraints);
    }
}
