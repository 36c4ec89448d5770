package app.core;

/**
 * Stand-in for compose-runtime's persistent-map TrieNode (its members are Kotlin-internal): EMPTY = TrieNode.EMPTY,
 * buffer = its buffer.
 */
public final class TrieNode {
    public static final TrieNode EMPTY = new TrieNode(
            androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode.Companion.getEMPTY$runtime_release());
    public final androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode<?, ?> node;
    public final Object[] buffer;

    public TrieNode(androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode<?, ?> node) {
        this.node = node;
        // Read once, so a buffer the real node later replaces is not seen.
        this.buffer = node.getBuffer$runtime_release();
    }
}
