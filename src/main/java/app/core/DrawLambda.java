/*
 * Compose function adapter that draws one item with the stored offsets and size index and returns
 * Unit. The flags constructor argument is discarded, the second invoke argument is ignored, and
 * the changed flags passed on are always derived from 7.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawLambda implements Function2 {
    public final int offsetX;
    public final int offsetY;
    public final int sizeIndex;

    public DrawLambda(int offsetX, int offsetY, int flags, int sizeIndex) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sizeIndex = sizeIndex;
    }

    @Override
    public final Object invoke(Object c, Object o) {
        Composer composer = (Composer) c;
        DrawHelpers.drawItem(this.offsetX, this.offsetY, composer, RecomposeScopeImplKt.updateChangedFlags(7), this.sizeIndex);
        return Unit.INSTANCE;
    }
}
