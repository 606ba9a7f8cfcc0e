package app.core;

import kotlin.jvm.functions.Function0;

/**
 * HomeWidgetHostView's lazily made values: kind 0 the runnable that advances the widget's
 * advanceable view and schedules the next step, kind 1 the widget's resize bounds.
 */
public final class RunnableInitializer implements Function0<Object> {
    public final HomeWidgetHostView host;
    public final int kind;

    public RunnableInitializer(HomeWidgetHostView host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 0) {
            final HomeWidgetHostView host = this.host;
            return (Runnable) () -> HomeWidgetHostView.advanceAndReschedule(host);
        }
        return HomeWidgetHostView.resolveWidgetBounds(this.host);
    }
}
