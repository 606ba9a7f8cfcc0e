/*
 * Holds the saved state of a suspended IconPackSection.buildItems call. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label while keeping its lower bits, and re-enters
 * buildItems with a null first argument and this object.
 */
package app.core;

import java.io.Serializable;

public final class SuspendLambdaContinuation extends ResolvableSource {
    public Object result;
    public int I$0;
    public Serializable L$0;
    public BaseActivity L$1;
    public int label;
    public PriorityItem[] L$2;
    public Serializable L$3;
    public final IconPackSection this$0;

    public SuspendLambdaContinuation(IconPackSection iconPackSection, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.this$0 = iconPackSection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildItems(null, this);
    }
}
