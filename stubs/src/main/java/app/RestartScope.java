package app;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.ScopeUpdateScope as returned by endRestartGroup(): the
 * block written to updateBlock (or updateScope) is what the real scope runs on recomposition.
 */
public final class RestartScope {
    /** ScopeUpdateScope.updateScope(block), written as a field. */
    public Function2 updateBlock;
    /** The same as updateBlock, under the name AppHelpers.kt writes. */
    public Function2 updateScope;

    /** Called by the real scope: runs the block with this composer's wrapper. */
    final void run(androidx.compose.runtime.Composer composer, Integer changed) {
        Function2 block = updateBlock != null ? updateBlock : updateScope;
        if (block != null) {
            block.invoke(Composer.wrap(composer), changed);
        }
    }
}
