/*
 * Resumes a suspended createWidgetView call on WidgetHostManager: invokeSuspend stores the resumed
 * value in result, marks state, and calls createWidgetView again with itself as the continuation.
 */
package app.core;

import dralalio.launcher.widget.WidgetCreationException;

public final class CreateWidgetViewContinuation extends ResolvableSource {
    /**
     * Holds the value delivered by the latest resumption.
     */
    public Object result;
    public int state;
    public final WidgetHostManager host;

    public CreateWidgetViewContinuation(WidgetHostManager widgetHostManager, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.host = widgetHostManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the call.
        this.state |= Integer.MIN_VALUE;
        return this.host.createWidgetView(0, null, false, this);
    }
}
