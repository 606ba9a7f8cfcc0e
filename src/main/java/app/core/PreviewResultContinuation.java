/*
 * Keeps the state of a suspended ResultLoader.loadPreview call; on resume it records the result,
 * sets label's sign bit and calls loadPreview again with itself.
 */
package app.core;

import app.core.EQl8yeIwxQadLq;

public final class PreviewResultContinuation extends Continuation {
    public TileRequest L$0;
    public Object L$1;
    public int label;
    public final ResultLoader this$0;

    public PreviewResultContinuation(ResultLoader resultLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = resultLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$1 = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadPreview = this.this$0.loadPreview(null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other value is wrapped in a
        // ResultWrapper.
        return loadPreview == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? loadPreview : new ResultWrapper(loadPreview);
    }
}
