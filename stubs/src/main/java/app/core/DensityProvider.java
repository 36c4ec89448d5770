package app.core;

/** Stand-in for compose ui-unit's Density. */
public interface DensityProvider {
    float getDensity();
}
