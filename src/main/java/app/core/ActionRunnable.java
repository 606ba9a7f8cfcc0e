package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The weather's actions (WeatherManager hands it out): its context, the context menu controller
 * that takes a resolved location, the error reporter, the location repository, and the weather
 * items it shows in turn (HomeWidgetController). run() looks the location up again (a weather
 * shortcut's click); a lookup that finds none is reported. It is the hourly weather list's callbacks
 * (ViewHolderFactory.callbacks), whose item click opens the weather app from its context.
 */
public final class ActionRunnable implements Runnable, Marker9 {
    public final Context context;
    public final Object controller;
    public final AnimationConfig errorReporter;
    public final LocationRepository locationRepository;
    private final ArrayList launcherItems;

    public ActionRunnable(Context context, Object controller, AnimationConfig errorReporter,
            LocationRepository locationRepository, ArrayList launcherItems) {
        this.context = context;
        this.controller = controller;
        this.errorReporter = errorReporter;
        this.locationRepository = locationRepository;
        this.launcherItems = launcherItems;
    }

    public final ArrayList getLauncherItems() {
        return launcherItems;
    }

    @Override
    public final void run() {
        try {
            run(null);
        } catch (Exception e) {
            errorReporter.reportError(e);
        }
    }

    /** The location lookup without an activity (SuspendResumer resumes it). */
    public final Object run(kotlin.coroutines.Continuation continuation) {
        return perform(this, null, continuation);
    }

    /**
     * The location: through the referenced activity when there is one (PerformContinuation
     * keeps the reference between steps), else through the application's context.
     */
    public static Object perform(ActionRunnable owner, WeakReference reference,
            kotlin.coroutines.Continuation continuation) {
        LocationRepository repository = owner.locationRepository;
        return reference != null ? repository.fetchLocationFromReference(reference) : repository.fetchLocation();
    }

    /**
     * A coordinate typed into the fixed location dialog, read with format (the user's locale); null when the
     * text is not a number as a whole (ThemeUpdateContinuation 1 then marks the field).
     */
    public static Float parseCoordinate(ActionRunnable holder, java.text.NumberFormat format, String text) {
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        Number number = format.parse(text.trim(), position);
        if (number == null || position.getIndex() != text.trim().length()) {
            return null;
        }
        return number.floatValue();
    }
}
