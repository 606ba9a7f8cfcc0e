/*
 * Callback bound to a ViewOwner. Variant 0 sets promptState and calls the holder's LONG_DELAY; any
 * other variant launches a LauncherSuspendLambda3 in the owner's scope. All four invoke arguments
 * are ignored, and the result is Unit.
 */
package app.core;

public final class ViewEventListener implements ViewCallback {
    public final int variant;
    public final ViewOwner owner;

    public ViewEventListener(ViewOwner viewOwner, int variant) {
        this.variant = variant;
        this.owner = viewOwner;
    }

    @Override
    public final Object invoke(Object source, Object view, Object item, Object extras) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ViewOwner viewOwner = this.owner;
        switch (variant) {
            case 0:
                viewOwner.promptState = true;
                viewOwner.holder.LONG_DELAY();
                return unit;
            default:
                CoroutineLauncher.launch(viewOwner.scope, null, 0, new LauncherSuspendLambda3(viewOwner, null, 23), 3);
                return unit;
        }
    }
}
