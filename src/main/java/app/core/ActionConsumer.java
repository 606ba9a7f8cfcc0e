/*
 * Passes a resource table to one of two ResourceTable apply methods, giving each the pair from
 * ActionArgs and the stored listener and font callback.
 */
package app.core;

public final class ActionConsumer implements LoadCallback {
    public final int mode;
    public final ActionArgs source;
    public final ActionListener listener;
    public final FontCallback callback;

    public ActionConsumer(ActionArgs actionArgs, ActionListener actionInfo, FontCallback receiver, int i) {
        mode = i;
        source = actionArgs;
        listener = actionInfo;
        callback = receiver;
    }

    @Override
    public final void accept(Object resources) {
        // Mode 0 picks applyFirst, and every other value picks applySecond; a non-ResourceTable
        // argument throws ClassCastException at the cast.
        switch (mode) {
            case 0:
                ((ResourceTable) resources).applyFirst(this.source.first, this.source.second, this.listener, this.callback);
                return;
            default:
                ((ResourceTable) resources).applySecond(this.source.first, this.source.second, this.listener, this.callback);
        }
    }
}
