package app.core;

/**
 * A callback chosen by kind over the object that it is given. Kind 13 (SerialExecutor): once the
 * task before it is done, runs its Runnable and completes with no value. Kind 6 (ObservableValue):
 * given each new value of the observable's source, keeps it as the observable's value and tells
 * the observable's callback. Kind 27 (HomeFeaturesScreen): the haptic feedback switch's change, which
 * the row stores itself. Kind 3 (HomeWidgetController's showDate): when the shown-date choice
 * changes, the widgets are redrawn (the controller's DateDisplay callback). Kind 0 (StartupController): once the
 * first start is stored as completed, the session reporter starts its session job.
 */
public final class ValueListener implements SupportCallback, ActionHandler, ChangeListener, DialogCallback2 {
    public final int kind;
    public final Object target;

    public ValueListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object handle(LoadListener previous) {
        switch (kind) {
            case 13:
                ((Runnable) target).run();
                return null;
            default:
                throw new UnsupportedOperationException("ValueListener kind " + kind + " takes no task");
        }
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((StartupController) target).store.startSessionJob("first_start");
                return Unit.INSTANCE;
            case 6:
                ObservableValue observable = (ObservableValue) target;
                observable.current = value;
                observable.sink.resetLogMetrics();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ValueListener kind " + kind + " takes no value");
        }
    }

    @Override
    public Object resetLogMetrics() {
        switch (kind) {
            case 3:
                ((DateDisplay) target).onCalendarChanged();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ValueListener kind " + kind + " takes no change");
        }
    }

    @Override
    public boolean onChanged(ContextHolder holder, ClickTarget target, boolean value) {
        return true;
    }
}
