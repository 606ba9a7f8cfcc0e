package app.core;

/**
 * The background check before a widget panel binds its pending widgets (kind 0): whether any attached app widget
 * slot has a binding still pending (what the check asks is shown nowhere: a guess).
 */
public final class WidgetCheckBlock implements SuspendFunction {
    public final WidgetPanel panel;
    public final int kind;

    public WidgetCheckBlock(WidgetPanel panel, kotlin.coroutines.Continuation completion, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (int i = 0; i < panel.widgetViews.size(); i++) {
            Object slot = panel.widgetViews.valueAt(i);
            if (slot instanceof AppWidgetSlot && ((AppWidgetSlot) slot).isAttached
                    && ((AppWidgetSlot) slot).widget instanceof WidgetBindingImpl
                    && ((WidgetBindingImpl) ((AppWidgetSlot) slot).widget).pendingInfo != null) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
