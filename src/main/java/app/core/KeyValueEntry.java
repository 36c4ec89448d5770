package app.core;

public final class KeyValueEntry implements KeyValueHolder {
    public final LambdaFunction key;
    public final EntryMeta meta;
    public final EntryTag tag;
    public final LambdaFunction value;

    /**
     * Arguments must be LambdaFunction instances, or the casts throw ClassCastException; the
     * getters cast them back.
     */
    public KeyValueEntry(UnaryFunction key, EntryMeta meta, UnaryFunction value, EntryTag tag) {
        this.key = (LambdaFunction) key;
        this.meta = meta;
        this.value = (LambdaFunction) value;
        this.tag = tag;
    }

    @Override
    public final UnaryFunction getValue() {
        return (UnaryFunction) this.value;
    }

    @Override
    public final UnaryFunction getKey() {
        return (UnaryFunction) this.key;
    }
}
