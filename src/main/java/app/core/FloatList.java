/*
 * Keeps a growable float array in which only the first size slots count. toArray copies just those
 * slots. ensureCapacity reallocates when the array is too short and at least doubles its length.
 */
package app.core;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FloatList extends PrimitiveListBase {
    public float[] values;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        float[] copyOf = Arrays.copyOf(this.values, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] fArr = this.values;
        if (fArr.length < i) {
            // Example: with length 4, a request for 5 gives 8, while a request for 20 gives 20. An
            // empty array of length 0 always takes the requested size.
            int length = fArr.length * 2;
            if (i >= length) {
                length = i;
            }
            float[] copyOf = Arrays.copyOf(fArr, length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }
}
