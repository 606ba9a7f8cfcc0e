package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The debug helper of an activity (the secret commands' and the access-denied screen's): the activity,
 * and the preferences, dialog host, error reporter and crash reporter that it takes from the DI container when first
 * used.
 */
public final class DebugInfoReporter {
    public final Activity activity;
    public final Lazy prefsLazy = KoinJavaComponent.inject(SharedPreferences.class, null, null);
    public final Lazy dialogHostLazy = KoinJavaComponent.inject(DialogHost.class, null, null);
    public final Lazy errorReporterLazy = KoinJavaComponent.inject(ErrorReporter.class, null, null);
    public final Lazy crashReporterLazy = KoinJavaComponent.inject(AnimationConfig.class, null, null);

    public DebugInfoReporter(Activity activity) {
        this.activity = activity;
    }

    public SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public DialogHost getDialogHost() {
        return (DialogHost) dialogHostLazy.getValue();
    }

    public ErrorReporter getErrorReporter() {
        return (ErrorReporter) errorReporterLazy.getValue();
    }

    /** The reporter that shows an error to the user. */
    public AnimationConfig getCrashReporter() {
        return (AnimationConfig) crashReporterLazy.getValue();
    }

    /**
     * The helper's suspend step that ResultContinuation frames (it never returns a value). What it runs is
     * shown nowhere, so it suspends until its scope is cancelled (a guess).
     */
    public Object switchContext(kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation(continuation);
    }
}
