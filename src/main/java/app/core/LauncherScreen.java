package app.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * What a TrackedScreen shows in an activity while it is bound there: TrackedScreen.resolve makes
 * it, ScreenTracker.trackScreen binds it to the activity (ActivityBase.subscription) and releases
 * it when another screen takes its place, and the activity releases it when it is destroyed.
 * An overlay (a sheet, dialog or tip over the activity's content) is made with the activity and the
 * renderer: its views go into the activity's content container, and its work runs in its scope.
 * An overlay is also the sheet that its tiles' and buttons' actions take as an OptionsDialog (their DialogScope's
 * context is the activity in the app's theme; the overlay's own context field is the activity itself).
 */
public abstract class LauncherScreen extends OptionsDialog implements ViewTreeObserver.OnGlobalLayoutListener {
    /** The tracked screen that this binding shows. */
    public final TrackedScreen referent;
    public boolean released;

    /** The activity whose content an overlay covers (null for the other bindings). */
    public final ActivityHost activity;
    public final BubbleRenderer renderer;
    /** The haptics of the overlay's controls (the renderer's). */
    public final AnimationSource haptics;
    public final Context context;
    public final LayoutInflater inflater;
    /** The activity's content container, which the overlay's views go into. */
    public final ViewGroup parentView;
    /** The overlay's work, cancelled when it is removed. */
    public final CoroutineScope scope;
    /** The overlay's activity, held weakly: a click that comes after the activity is gone finds nothing. */
    public final WeakReference<ActivityHost> ref;
    /** The overlay's root view once inflateRootView has put it in the activity's content. */
    private ViewGroup overlayRoot;

    protected LauncherScreen(TrackedScreen referent) {
        this(referent, null);
    }

    /** A binding whose work runs in scope (a dialog's content: AnimationContext). */
    protected LauncherScreen(TrackedScreen referent, CoroutineScope scope) {
        this(referent, scope, null);
    }

    /** The same, in a dialog themed by themed (a builder dialog's content and buttons). */
    protected LauncherScreen(TrackedScreen referent, CoroutineScope scope, ThemedContext themed) {
        super(themed);
        this.referent = referent;
        this.activity = null;
        this.renderer = null;
        this.haptics = null;
        this.context = null;
        this.inflater = null;
        this.parentView = null;
        this.scope = scope;
        this.ref = new WeakReference<>(null);
    }

    /**
     * An overlay over the activity's content; it hears the container's first layout pass. The
     * activity is one of the app's screens (an ActivityBase, the ActivityHost that names its
     * content container).
     */
    protected LauncherScreen(CompatActivity activity, TrackedScreen referent, BubbleRenderer renderer) {
        super(new ThemedContext(activity, activity.getApplicationInfo().theme));
        this.referent = referent;
        this.activity = (ActivityHost) activity;
        this.renderer = renderer;
        this.haptics = renderer.haptics;
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        this.parentView = this.activity.getContentContainer();
        this.scope = CoroutineScopeKt.MainScope();
        this.ref = new WeakReference<>(this.activity);
        this.parentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Releases the binding; only the first call dismisses it (onDismiss). */
    public final void shouldTrack() {
        if (released) {
            return;
        }
        released = true;
        onDismiss();
    }

    /** Releases the binding when its activity is destroyed. */
    public final void unsubscribe() {
        if (activity != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        shouldTrack();
    }

    /** Takes this binding's views out of its activity; each kind of binding says how. */
    protected void onDismiss() {
    }

    /** The layout of the overlay's root view. */
    public int getLayoutResId() {
        return 0;
    }

    /** Inflates the overlay's layout and adds it on top of the activity's content. */
    public final ViewGroup inflateRootView() {
        ViewGroup root = (ViewGroup) inflater.inflate(getLayoutResId(), parentView, false);
        parentView.addView(root);
        overlayRoot = root;
        return root;
    }

    public final ViewGroup createRoot() {
        return inflateRootView();
    }

    /** The first layout pass of the content container with the overlay in it; heard once: the intro starts. */
    @Override
    public void onGlobalLayout() {
        parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        startIntroAnimation();
    }

    /** The kind of sheet an overlay is (0: none). */
    public int getSheetType() {
        return 0;
    }

    /** The sheet's root view (none unless the overlay is a sheet). */
    public ViewGroup getSheetContainer() {
        return null;
    }

    /** The sheet's content: the view in its root that slides (the container). */
    public ViewGroup findContentView() {
        return getSheetContainer().findViewById(R.id.container);
    }

    /** Closes the screen once an action taken on it is done (an options sheet's tile: ActionHandler.onTileClicked). */
    public void finish() {
        dismissWithAnimation();
    }

    /** Dismisses the overlay; kinds that animate their exit say how. */
    public void dismissWithAnimation() {
        removeOverlay();
    }

    /** Removes the overlay: its work is cancelled, it hears no more layouts and its binding is released. */
    public void removeOverlay() {
        CoroutineScopeKt.cancel(scope, null);
        parentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        shouldTrack();
    }

    /** Starts the overlay's intro once its content is in place; kinds that animate their entrance say how. */
    public void startIntroAnimation() {
    }

    /**
     * Fades the overlay's root out of the activity's content, then takes it out and removes the overlay
     * (activity: the overlay's activity, which its caller has checked is still there).
     */
    public void fadeOutAndDestroy(Object activity) {
        ViewGroup root = overlayRoot;
        if (root == null) {
            removeOverlay();
            return;
        }
        root.animate().alpha(0f).setDuration(200L).setInterpolator(Interpolators.fadeOut).withEndAction(() -> {
            parentView.removeView(root);
            removeOverlay();
        });
    }

    /**
     * The scrim along one side of the overlay: color at the side that gravity names (START or END),
     * fading out towards the other side.
     */
    public GradientDrawable createScrimGradientDrawable(int color, int gravity) {
        float angle = Gravity.getAbsoluteGravity(gravity, parentView.getLayoutDirection()) == Gravity.RIGHT ? 180f : 0f;
        return GradientDrawables.INSTANCE.create(color, angle, 1f, 0f);
    }

    /** The screen that this overlay shows (its referent), as its view model. */
    public TrackedScreen getViewModel() {
        return referent;
    }

    /** The launcher's layout (window height, insets, scale) that the overlay follows: the renderer's. */
    public CallbackHolder getLayoutInfo() {
        return renderer.callbacks;
    }

    /** The haptics of the overlay's controls. */
    public AnimationSource getFeedback() {
        return haptics;
    }

    public Context getAppContext() {
        return context.getApplicationContext();
    }

    /** Closes the overlay (what its fades end with): removeOverlay. */
    public final void close() {
        removeOverlay();
    }
}
