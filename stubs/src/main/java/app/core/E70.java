package app.core;

/** Stand-in for the scroll-capture candidate callback (R8 name E70): (ScrollCaptureCandidate) -> Unit, b = invoke. */
public interface E70 {
    void b(G70 candidate);
}
