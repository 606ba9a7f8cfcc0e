package app.core;

/**
 * The app-icons sheet's Anycons tiles (IconSectionBuilder): the voting results (kind 0) and the Anycons explanation
 * (kind 1). It marks the sheet's flag, so that the sheet's close action (StateDispatchAction 8) applies no pack as the
 * sheet goes; no file shows the results page or the explanation that they lead to.
 */
public final class AnyconsInfoAction implements SuspendFunction {
    public final ActiveFlag activeFlag;
    public final IconPackDownloadManager manager;
    public final int kind;

    public AnyconsInfoAction(ActiveFlag activeFlag, IconPackDownloadManager manager, int kind) {
        this.activeFlag = activeFlag;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object call(Object holder, Object view) {
        activeFlag.active = true;
        return Unit.INSTANCE;
    }
}
