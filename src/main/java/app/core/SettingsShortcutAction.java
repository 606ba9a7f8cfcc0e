/*
 * Opens one of four system or help screens from a view, with the screen chosen by the action
 * number fixed at construction. invoke builds a fresh instance with the same action, stores the
 * context and view on it, and runs invokeSuspend at once. invokeSuspend checks the incoming result
 * and then starts the matching activity through the safe-start helper. Every call returns the
 * shared VoidResult.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SettingsShortcutAction extends SuspendLambdaBase implements TriFunction {
    /**
     * Set by invoke before invokeSuspend runs; invokeSuspend reads both, so it needs them set
     * first or the context.context access fails.
     */
    public View view;
    public AnimationContext context;
    /**
     * 0 opens this app's open-by-default settings, 1 a help web page, 2 the date settings, and any
     * other value the location source settings.
     */
    public final int action;

    public SettingsShortcutAction(int arity, int action, Resumable continuation) {
        super(arity, continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int action = this.action;
        VoidResult done = VoidResult.INSTANCE;
        // Each action opens a different settings or help screen
        switch (action) {
            case 0:
                {
                    AnimationContext context = this.context;
                    View view = this.view;
                    // throwIfFailed runs before any activity starts, so if it throws, nothing is
                    // opened.
                    AppUtils.throwIfFailed(result);
                    // The package: URI with this app's own package name points the settings screen
                    // at this app.
                    AppUtils.startActivitySafely(new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS",
                            Uri.parse("package:" + context.context.getPackageName())),
                            context.context, view);
                    return done;
                }
            case 1:
                {
                    AnimationContext context = this.context;
                    View view = this.view;
                    AppUtils.throwIfFailed(result);
                    Context activity = context.context;
                    // Uses the generic view action, so the system picks a handler for the web
                    // address.
                    AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://help.app.example/article/132-unsupported-shortcuts")), activity, view);
                    return done;
                }
            case 2:
                {
                    AnimationContext context = this.context;
                    View view = this.view;
                    AppUtils.throwIfFailed(result);
                    AppUtils.startActivitySafely(new Intent("android.settings.DATE_SETTINGS"),
                            context.context, view);
                    return done;
                }
            default:
                {
                    AnimationContext context = this.context;
                    View view = this.view;
                    AppUtils.throwIfFailed(result);
                    AppUtils.startActivitySafely(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                            context.context, view);
                    return done;
                }
        }
    }

    @Override
    public final Object invoke(Object contextArg, Object viewArg, Object continuationArg) {
        int action = this.action;
        VoidResult done = VoidResult.INSTANCE;
        AnimationContext animationContext = (AnimationContext) contextArg;
        View view = (View) viewArg;
        Resumable continuation = (Resumable) continuationArg;
        switch (action) {
            case 0:
                {
                    // The new instance takes the passed continuation and arity 3, and
                    // invokeSuspend receives done as its result.
                    SettingsShortcutAction settingsShortcutAction = new SettingsShortcutAction(3, 0, continuation);
                    settingsShortcutAction.context = animationContext;
                    settingsShortcutAction.view = view;
                    settingsShortcutAction.invokeSuspend(done);
                    return done;
                }
            case 1:
                {
                    SettingsShortcutAction settingsShortcutAction = new SettingsShortcutAction(3, 1, continuation);
                    settingsShortcutAction.context = animationContext;
                    settingsShortcutAction.view = view;
                    settingsShortcutAction.invokeSuspend(done);
                    return done;
                }
            case 2:
                {
                    SettingsShortcutAction settingsShortcutAction = new SettingsShortcutAction(3, 2, continuation);
                    settingsShortcutAction.context = animationContext;
                    settingsShortcutAction.view = view;
                    settingsShortcutAction.invokeSuspend(done);
                    return done;
                }
            default:
                {
                    // Every action outside 0 to 2 maps to action 3 here, which invokeSuspend
                    // handles in its default branch, so both methods agree.
                    SettingsShortcutAction settingsShortcutAction = new SettingsShortcutAction(3, 3, continuation);
                    settingsShortcutAction.context = animationContext;
                    settingsShortcutAction.view = view;
                    settingsShortcutAction.invokeSuspend(done);
                    return done;
                }
        }
    }
}
