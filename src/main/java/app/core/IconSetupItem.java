/*
 * A node holding an error handler, an enabled flag, an action and a cached child view, with its
 * preferred height fixed at NaN. Both bind and unbind run a new SetupItemUpdate under
 * ReadObserver.observeReads, so the same update runs on either lifecycle call.
 */
package app.core;

public final class IconSetupItem extends BaseNode implements ContextConsumer, Task {
    public ChildNode cachedView;
    public final InteractionEmitter errorHandler;
    public final boolean enabled;
    public final float preferredHeight;
    public final ItemAction action;

    public IconSetupItem(InteractionEmitter errorHandler, boolean enabled, ItemAction action) {
        this.errorHandler = errorHandler;
        this.enabled = enabled;
        // NaN marks the height as unset. Every comparison with NaN is false, so callers must test
        // it with Float.isNaN.
        this.preferredHeight = Float.NaN;
        this.action = action;
    }

    @Override
    public final void bind() {
        SetupItemUpdate function = new SetupItemUpdate(this, 0);
        ReadObserver.observeReads(this, function);
    }

    @Override
    public final void unbind() {
        SetupItemUpdate function = new SetupItemUpdate(this, 0);
        ReadObserver.observeReads(this, function);
    }
}
