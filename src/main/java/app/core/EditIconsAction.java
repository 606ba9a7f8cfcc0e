package app.core;

/**
 * The app-icons sheet's "edit icons individually" tile (IconSectionBuilder; kind 0 at the top with the missing-icon
 * count, kind 1 after the divider). It marks the sheet's flag, so that the sheet's close action (StateDispatchAction 8)
 * applies no pack as the sheet goes; the screen it leads to, the bulk icon editor (BulkIconEditor, ScreenType
 * CUSTOM_ICON_OVERVIEW), is left out of the build, so nothing opens.
 */
public final class EditIconsAction implements SuspendFunction {
    public final ActiveFlag activeFlag;
    public final IconPackDownloadManager manager;
    public final SearchScreen screen;
    public final int kind;

    public EditIconsAction(ActiveFlag activeFlag, IconPackDownloadManager manager, SearchScreen screen, int kind) {
        this.activeFlag = activeFlag;
        this.manager = manager;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object call(Object holder, Object view) {
        activeFlag.value = true;
        return Unit.INSTANCE;
    }
}
