package app.core;

/** Stand-in for R8's outlined helpers of kotlin's PropertyReference (hashCode and toString steps). */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String buildString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
