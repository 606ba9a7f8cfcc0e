package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * A dialog while it is shown, as a DialogBuilder's content, button and input callbacks receive
 * it: the context it shows in, its root view, and the scope that their work runs in. Closing it
 * (dismiss, or finish, startTransition, onInputAccepted and commit, as its callers name it) releases the
 * binding once: its work is cancelled and its root view leaves its parent.
 */
public class AnimationContext extends LauncherScreen {
    public final Context context;

    /** The same context, for callers that read its resources. */
    public final Context host;

    public final ViewGroup root;

    /** The same scope, for callers that launch the dialog's input work. */
    public final CoroutineScope inputField;
    /** Whether the dialog shows its loading indicator while a block works in it. */
    public final DialogLoadingState viewState = new DialogLoadingState();

    /** The same loading state, as the weather header's lookup marks it (WeatherHeaderUpdater). */
    public final DialogLoadingState messageEnabled = viewState;

    public AnimationContext(TrackedScreen referent, Context context, ViewGroup root, CoroutineScope scope) {
        this(referent, context, root, scope, null);
    }

    /** A builder dialog's: themed is the context its buttons' listeners read (as a ToggleTarget). */
    public AnimationContext(TrackedScreen referent, Context context, ViewGroup root, CoroutineScope scope, ThemedContext themed) {
        super(referent, scope, themed);
        this.context = context;
        this.host = context;
        this.root = root;
        this.inputField = scope;
    }

    public final void dismiss() {
        shouldTrack();
    }

    public final void finish() {
        dismiss();
    }

    public final void startTransition() {
        dismiss();
    }

    public final void onInputAccepted() {
        dismiss();
    }

    /** The dialog's input is stored (ThemeUpdateContinuation 1): the dialog closes. */
    public final void commit() {
        dismiss();
    }

    /** Closing it (close) dismisses it: it is no overlay of an activity's content. */
    @Override
    public void removeOverlay() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        JobKt.cancel(scope.getCoroutineContext(), null);
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(root);
        }
    }
}
