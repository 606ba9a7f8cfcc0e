package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The restart scope as its other callers name it: they set the re-running block as
 * {@code updateBlock} or {@code restartBlock}.
 */
public class PendingState extends RestartScope {
    public Function2<Object, Object, Object> updateBlock;
    public Function2<Object, Object, Object> restartBlock;

    @Override
    Function2<Object, Object, Object> block() {
        return updateScope != null ? updateScope : updateBlock != null ? updateBlock : restartBlock;
    }

    /** Ends the scope with its group: no block re-runs it after this. */
    public void commit() {
        updateScope = null;
        updateBlock = null;
        restartBlock = null;
    }
}
