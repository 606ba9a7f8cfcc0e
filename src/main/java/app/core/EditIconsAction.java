package app.core;

/**
 * The app-icons sheet's "edit icons individually" tile (IconSectionBuilder; kind 0 at the top with the missing-icon
 * count, kind 1 after the divider). It marks the sheet's flag, so that the sheet's close action (StateDispatchAction 8)
 * applies no pack as the sheet goes, and opens the bulk icon editor (BulkIconEditor, ScreenType CUSTOM_ICON_OVERVIEW) on
 * the search screen, as one of its destinations, over the custom icon overview (OverviewController, the PackLoader
 * that the editor's second constructor casts to it), with the container's parts; then the editor loads its rows.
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
        activeFlag.active = true;
        BulkIconEditor editor = new BulkIconEditor(org.koin.java.KoinJavaComponent.get(IconPackEntry.class),
                org.koin.java.KoinJavaComponent.get(OverviewController.class),
                org.koin.java.KoinJavaComponent.<dralalio.launcher.savesystem.Database>get(dralalio.launcher.savesystem.Database.class).databaseHolder(),
                org.koin.java.KoinJavaComponent.get(ThemeTarget.class), org.koin.java.KoinJavaComponent.get(ActionBuilder.class),
                org.koin.java.KoinJavaComponent.get(ScreenHost.class));
        if (screen.switchScreen(editor)) BulkIconEditorPartsKt.refreshScreenContent(editor);
        return Unit.INSTANCE;
    }
}
