/*
 * Adapts an Android Magnifier to MagnifierApi. show unpacks the first packed offset into x and y
 * for the magnifier, dismiss and update forward directly, and getSize packs the magnifier's width
 * and height into an IntSize.
 */
package app.core;

import android.widget.Magnifier;
import androidx.compose.ui.unit.IntSizeKt;

public class MagnifierWrapper implements MagnifierApi {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    @Override
    public void show(long j, long j2) {
        this.magnifier.show(PackedOffset.getX(j), PackedOffset.getY(j));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        return IntSizeKt.IntSize(this.magnifier.getWidth(), this.magnifier.getHeight());
    }

    public final void update() {
        this.magnifier.update();
    }
}
