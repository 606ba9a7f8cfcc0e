package app.core;

import androidx.sqlite.SQLite;

/** Static helpers that callers reach under this name; fail is the SQLite error of a statement. */
public final class DialogItemsBinder {
    private DialogItemsBinder() {
    }

    /** A loading observer's state when it is reset (LoadingObserver.onReset): not active. */
    public static final Object IDLE = new ActiveState(false);

    /** Throws androidx.sqlite's SQLiteException with the SQLite result code (21 is SQLITE_MISUSE). */
    public static void fail(String message, int code) {
        SQLite.throwSQLiteException(code, message);
    }

    /**
     * Lets the window draw behind the system bars (AppSettings' onCreate): the activity then applies
     * the insets itself and shows or hides the bars.
     */
    public static void bindWindow(android.view.Window window) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    /** bindWindow, under the name the settings, themes and permission activities call. */
    public static void configureWindow(android.view.Window window) {
        bindWindow(window);
    }

    /**
     * The theme colour that "auto" stands for over the wallpaper's colours: the system accent where
     * colours are dynamic, else the wallpaper's main colour (as ThemeHost builds its palette).
     */
    public static int resolveAutoColor(android.content.Context context, dralalio.launcher.theming.WallpaperColorPalette palette) {
        return FeatureFlags.dynamicColor
                ? context.getResources().getColor(android.R.color.system_accent1_500, null) : palette.bias;
    }

    /**
     * Shows adapter's rows in the sheet as its horizontal list row (DialogActionHandler 2, the icon dialogs): the row's
     * RecyclerView gets the adapter when the row is bound. source is what the rows come from; an icon adapter that has
     * none yet loads them then in the sheet's scope (SelectionTask, as an option picked loads them again).
     */
    public static void bind(PlaygroundPage page, PageAdapter adapter, Object source) {
        page.addCustomView(dralalio.launcher.R.layout.dialog_tile_recycler_view_horizontal, new SuspendFunction() {
            @Override
            public Object invoke(Object style, Object view) {
                androidx.recyclerview.widget.RecyclerView list =
                        ((android.view.View) view).findViewById(dralalio.launcher.R.id.recycler_view);
                list.setAdapter(adapter);
                if (adapter instanceof IconDialogAdapter && adapter.getItemCount() == 0) {
                    SmallImageViewHolder sheet = (SmallImageViewHolder) style;
                    CoroutineLauncher.launch(sheet.coroutineScope, null, 0, new SelectionTask((IconDialogAdapter) adapter, sheet, null, 0), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
