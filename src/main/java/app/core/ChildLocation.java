/*
 * Holds a mutable int location that counts as valid unless it equals Integer.MIN_VALUE, and prints
 * it in toString.
 */
package app.core;

public final class ChildLocation {
    
    public int location;
    
    public ChildLocation(int location) {
        this.location = location;
    }
    
    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    public final String toString() {
        return super.toString() + "{ location = " + location + " }";
    }

}
