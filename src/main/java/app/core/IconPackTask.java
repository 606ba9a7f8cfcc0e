package app.core;

/**
 * The content task of the icon pack progress dialog (DialogAction 9: the current pack's name, the IconPackController,
 * no continuation, kind 28), a suspend lambda of the dialog. The pack itself is applied by
 * IconPackDownloadManager.applyIconPack while the dialog shows; no file shows what the task adds to the dialog, so
 * it does nothing (a guess).
 */
public final class IconPackTask implements SuspendFunction {
    public final String iconPack;
    public final IconPackController controller;
    public final int kind;

    public IconPackTask(String iconPack, IconPackController controller, Object completion, int kind) {
        this.iconPack = iconPack;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
