package app.core;

import android.view.View;

/**
 * The theme editor's pick from a clicked view (ClickActionHandler2 10 builds kind 1 with the view and the fragment and
 * queues ActionLambda 28 with it): the wallpaper-unavailable sheet's handler, whose "select new wallpaper" button runs
 * SuspendAction 12 with it.
 */
public final class IconPickCallback implements WallpaperPickerHandler {
    public final int kind;
    public final View view;
    public final ThemeEditorFragment fragment;

    public IconPickCallback(int kind, View view, ThemeEditorFragment fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }
}
