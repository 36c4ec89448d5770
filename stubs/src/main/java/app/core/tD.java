package app.core;

import androidx.collection.IntObjectMapKt;

/** Stand-in (R8 name) for androidx.collection's shared empty IntObjectMap (a). */
public final class tD {
    public static final WQ a = new WQ(IntObjectMapKt.emptyIntObjectMap());

    private tD() {
    }
}
