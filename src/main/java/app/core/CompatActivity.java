package app.core;

/**
 * The AppCompat activity that the app's activities build on. onWindowSetup runs once the
 * activity's window is attached, when its decor view exists. It hosts fragments and the store's flows (HostActivity).
 */
public class CompatActivity extends HostActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWindowSetup();
    }

    public void onWindowSetup() {
    }

    /** The activity's back-press dispatcher. */
    public final PermissionRequest createResult() {
        return new PermissionRequest(getOnBackPressedDispatcher());
    }
}
