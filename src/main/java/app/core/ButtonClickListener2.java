package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * The no-themes screen's buttons: 0 back (closes the screen), 1 pick a ready-made theme (the themes
 * screen), 2 create an own theme (the wallpaper collection, whose picked wallpaper opens the theme
 * editor). Opening either marks the child activity as launched, so the screen checks again for themes
 * when it resumes.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final NoThemesActivity activity;
    public final int kind;

    public ButtonClickListener2(NoThemesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.childActivityLaunched = true;
                ThemesActivity.open(activity, 0, null, view);
                return;
            default:
                activity.childActivityLaunched = true;
                ActivityStarter.startActivitySafely(new Intent(activity, WallpaperCollectionActivity.class), activity, view);
        }
    }
}
