/*
 * Wraps a Java Class as a ClassKey. Equality and hash code follow the wrapped class, so two
 * instances around the same class act as the same key, and toString appends a note that Kotlin
 * reflection is unavailable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassRef implements ClassKey {
    public final Class clazz;

    public ClassRef(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Class getJavaClass() {
        return this.clazz;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassRef) && Intrinsics.areEqual(this.clazz, ((ClassRef) obj).clazz);
    }

    @Override
    public final int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        return this.clazz.toString() + " (Kotlin reflection is not available)";
    }
}
