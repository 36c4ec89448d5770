package app.core;

/** Stand-in for the (unidentified) library kind constant that DefaultSpecs uses. */
public final class SpecKind {
    public static final SpecKind BASE = new SpecKind();

    private SpecKind() {
    }
}
