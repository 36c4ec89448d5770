/*
 * Records at construction whether the given integer is even, using its lowest bit.
 */
package app.core;

public abstract class BitFlagHolder {
    public final boolean isEven;

    public BitFlagHolder(int i) {
        this.isEven = (1 & i) == 0;
    }
}
