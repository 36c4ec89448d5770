package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;

/** Stand-in (R8 name) for compose-runtime's persistent-map TrieNode: e = TrieNode.EMPTY, d = its buffer. */
public final class uj0 {
    public static final uj0 e = new uj0(TrieNode.Companion.getEMPTY$runtime_release());
    public final TrieNode<?, ?> node;
    public final Object[] d;

    public uj0(TrieNode<?, ?> node) {
        this.node = node;
        this.d = node.getBuffer$runtime_release();
    }
}
