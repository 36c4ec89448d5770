package app;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (STRUCTURAL = structuralEqualityPolicy()). */
public final class EqualityPolicy {
    public static final EqualityPolicy STRUCTURAL = new EqualityPolicy(SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotMutationPolicy real;

    private EqualityPolicy(SnapshotMutationPolicy real) {
        this.real = real;
    }
}
