package app.core;

/** Stand-in for Guava's Sets.hashCodeImpl (package-private there, so written here): hashOfSet. */
public final class SetHashing {
    private SetHashing() {
    }

    public static int hashOfSet(java.util.Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element != null ? element.hashCode() : 0;
            hashCode = ~~hashCode;
        }
        return hashCode;
    }
}
