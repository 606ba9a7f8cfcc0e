/*
 * Holds the saved state of a suspended call into OverviewController. The label, entry and result
 * fields keep their values between resumptions, and invokeSuspend re-enters the controller with
 * this same frame.
 */
package app.core;

public final class ContinuationWrapper3 extends SuspendFrame {
    public int label;
    public AppEntry entry;
    public Object result;
    public final OverviewController controller;

    public ContinuationWrapper3(OverviewController overviewController, SuspendFrame continuation) {
        super(continuation);
        this.controller = overviewController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.controller.invoke(null, this);
    }
}
