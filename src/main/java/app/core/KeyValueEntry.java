package app.core;

import kotlin.jvm.functions.Function1;

public final class KeyValueEntry implements KeyValueHolder {
    public final LambdaFunction key;
    public final EntryMeta meta;
    public final EntryTag tag;
    public final LambdaFunction value;

    /**
     * Arguments must be LambdaFunction instances, or the casts throw ClassCastException; the
     * getters cast them back.
     */
    public KeyValueEntry(Function1 key, EntryMeta meta, Function1 value, EntryTag tag) {
        this.key = (LambdaFunction) key;
        this.meta = meta;
        this.value = (LambdaFunction) value;
        this.tag = tag;
    }

    @Override
    public final Function1 getValue() {
        return (Function1) this.value;
    }

    @Override
    public final Function1 getKey() {
        return (Function1) this.key;
    }
}
