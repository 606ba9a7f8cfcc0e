package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What an activity does when its screen tracker's screen state changes (ActivityBase.onCreate
 * observes screenState with it; kind 23 captures the tracker and the activity). A screen that the
 * tracker opened from a sheet's handler (Scope2, ScreenTracker.openScreen) shows as that sheet page,
 * one opened from a dialog's handler for an activity's own screen (ActionScreen, BatchSettings.startScreen)
 * as that dialog, once, from that activity's observer; an overlay's request (RequestForwarder: the
 * tips' overlays), an app's options sheet (AppOptionsProvider), an app's icon picker (IconPackSection) and a pop-up (BubbleViewModel) are bound to the activity as its overlay (DialogContinuation 23, the screen session:
 * ScreenTracker.trackScreen); the calendar agenda (HourlyForecastJob) is resolved on the activity and shows its
 * list (ForecastJobState); other tracked screens react to the change themselves.
 */
public final class MoveResult implements Function1<Object, Unit> {
    public final int kind;
    public final Object tracker;
    public final Object activity;

    public MoveResult(int kind, Object tracker, Object activity) {
        this.kind = kind;
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object state) {
        if (kind == 23 && state instanceof Scope2) {
            new DialogDispatcher().openScreen(((Scope2) state).handler);
        } else if (kind == 23 && state instanceof ActionScreen
                && ((ActionScreen) state).tracker == ((ActivityBase) activity).getDefaultScreen()) {
            new DialogDispatcher().post(((ActionScreen) state).handler);
        } else if (kind == 23 && (state instanceof RequestForwarder || state instanceof AppOptionsProvider
                || state instanceof IconPackSection || state instanceof BubbleViewModel)) {
            new DialogContinuation(23, tracker, activity).invoke(state);
        } else if (kind == 23 && state instanceof HourlyForecastJob) {
            ForecastJobState.open((BaseActivity) activity, (HourlyForecastJob) state);
        }
        return Unit.INSTANCE;
    }
}
