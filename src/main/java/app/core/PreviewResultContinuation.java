package app.core;

import app.core.EQl8yeIwxQadLq;
import app.core.Y6SJFl5Hgvm5IamRN3dpl;

/**
 * Resumption point for ResultLoader.loadPreview. The incoming result is stored in L$1 before
 * loadPreview is re-entered.
 */
public final class PreviewResultContinuation extends Y6SJFl5Hgvm5IamRN3dpl {
    public TileRequest L$0;
    public Object L$1;
    public int label;
    public final ResultLoader this$0;

    public PreviewResultContinuation(ResultLoader resultLoader, Y6SJFl5Hgvm5IamRN3dpl continuation) {
        super(continuation);
        this.this$0 = resultLoader;
    }

    @Override
    public final Object JLPPtkJX8y3V(Object obj) {
        this.L$1 = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadPreview = this.this$0.loadPreview(null, this);
        // The suspension marker passes through unchanged so the caller suspends too. Any other
        // value is wrapped before it is returned.
        return loadPreview == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? loadPreview : new ResultWrapper(loadPreview);
    }
}
