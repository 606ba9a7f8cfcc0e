package app.core;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * The features screen's "Move home widget" row (ToggleMediaAction 0): launched on the widget
 * settings once the settings activity is finished and the home screen refreshed: it starts the move on the
 * home screen (HomeWidgetMover).
 */
public final class ToggleMediaCoroutine implements Function2<Object, Object, Object>, SuspendFunction {
    public final HomeFeaturesScreen screen;
    public final Object completion;
    public final int kind;

    public ToggleMediaCoroutine(HomeFeaturesScreen screen, Object completion, int kind) {
        this.screen = screen;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        HomeWidgetMover.startOnHome();
        return Unit.INSTANCE;
    }
}
