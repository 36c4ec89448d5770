/*
 * Base for property references that compares by owner, name, signature and receiver, hashes by
 * owner, name and signature, and resolves a reflected form on first use.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyReferenceBase extends CallableRef implements ReflectProperty {
    public final boolean reflectionDisabled;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 1 of flags is passed on to CallableRef, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Set to false in the only constructor, so getReflected computes the reflected form and
        // caches it.
        this.reflectionDisabled = false;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PropertyReferenceBase)) {
            if (!(other instanceof ReflectProperty)) {
                return false;
            }
            // A ReflectProperty of another class is compared against this reference's reflected
            // form, which may run computeReflected.
            return other.equals(getReflected());
        }
        CallableRef otherRef = (PropertyReferenceBase) other;
        if (!this.getOwner().equals(otherRef.getOwner())) {
            return false;
        }
        if (!this.name.equals(otherRef.name)) {
            return false;
        }
        if (!this.signature.equals(otherRef.signature)) {
            return false;
        }
        // Receivers are compared with null-safe equality, so references bound to different
        // receivers are unequal.
        if (!Intrinsics.areEqual(this.receiver, otherRef.receiver)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The receiver is left out of the hash, so references that differ only by receiver hash
        // alike, which equals allows.
        return ObjectHelpers.combineHash(this.getOwner().hashCode() * 31, 31, name)
                + this.signature.hashCode();
    }

    public final ReflectCallable getReflected() {
        if (this.reflectionDisabled) {
            return this;
        }
        ReflectCallable k = this.reflected;
        if (k == null) {
            k = this.computeReflected();
            this.reflected = k;
        }
        return k;
    }

    public final String toString() {
        ReflectCallable k = this.getReflected();
        // When the reflected form is another object, its text is used. Otherwise the fallback text
        // built from the name is returned.
        if (k != this) {
            return k.toString();
        }
        return ObjectHelpers.buildString(new StringBuilder("property "), this.name,
                " (Kotlin reflection is not available)");
    }

}
