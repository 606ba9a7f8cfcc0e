/*
 * execute cancels pending work on the owner's RefreshTarget, then asks that target to refresh.
 */
package app.core;

public abstract class RefreshableAction extends ActionBase {
    public RefreshableAction(ActionOwner owner) {
        super(owner);
    }

    @Override
    public final void execute() {
        RefreshTarget target = ((ActionOwner) owner).context;

        ActionOwner.cancel(target);
        target.refresh();
    }
}
