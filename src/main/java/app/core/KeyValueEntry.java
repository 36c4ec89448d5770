/*
 * Holds the callbacks for one interval of a Compose lazy layout: getKey returns the key function
 * and getType returns the function stored in value, while meta and tag are kept as public fields.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class KeyValueEntry implements LazyLayoutIntervalContent.Interval {
    public final Lambda key;
    public final Function2 meta;
    public final Function4 tag;
    public final Lambda value;

    /**
     * Arguments must be Lambda instances, or the casts throw ClassCastException; the
     * getters cast them back.
     */
    public KeyValueEntry(Function1 key, Function2 meta, Function1 value, Function4 tag) {
        this.key = (Lambda) key;
        this.meta = meta;
        this.value = (Lambda) value;
        this.tag = tag;
    }

    @Override
    public final Function1 getType() {
        // The type function is the field named value, cast back to Function1.
        return (Function1) this.value;
    }

    @Override
    public final Function1 getKey() {
        return (Function1) this.key;
    }
}
