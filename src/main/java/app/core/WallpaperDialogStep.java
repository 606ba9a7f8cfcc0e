/*
 * Runs one of several actions for the wallpaper collection screen, chosen by the step number fixed
 * at construction. Step 0 clears every selected wallpaper id, and step 1 installs a default theme
 * once. Step 2 opens a dialog with a new instance set to step 3. Any other step fills the given
 * page with hint text, four instruction tiles and a confirm button. Every step returns Unit.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.ArrayList;

public final class WallpaperDialogStep implements ActionFunction {
    public final int step;
    public final WallpaperCollectionActivity activity;

    public WallpaperDialogStep(WallpaperCollectionActivity wallpaperCollectionActivity, int i) {
        this.step = i;
        this.activity = wallpaperCollectionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        final WallpaperCollectionActivity wallpaperCollectionActivity = this.activity;
        unit = Unit.INSTANCE;
        switch (this.step) {
            case 0: {
                WallpaperSelection selection = wallpaperCollectionActivity.selection;
                ArrayList list = selection.selectedIds;
                // The loop bound is taken once up front, so the loop relies on the list keeping
                // its length while ids are deselected.
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object id = list.get(i);
                    i++;
                    selection.setSelected((String) id, false);
                }
                return unit;
            }
            case 1:
                // The activity's initialized flag limits this install to one run per activity
                // instance, however often this step is invoked.
                if (!wallpaperCollectionActivity.initialized) {
                    wallpaperCollectionActivity.initialized = true;
                    ThemeInstaller installer = wallpaperCollectionActivity.themeInstaller;
                    RuntimeChecks.check();
                    RuntimeChecks.check();
                    ThemeRequest param = new ThemeRequest();
                    param.theme = ThemeDefaults.DEFAULT;
                    RuntimeChecks.check();
                    param.iconTheme = IconTheme.DEFAULT;
                    installer.install(param, null);
                }
                return unit;
            case 2:
                DialogHost host = wallpaperCollectionActivity.getDialogHost();
                // Step 3 matches no case, so when this new instance is invoked it runs the default
                // branch that fills a PlaygroundPage.
                WallpaperDialogStep dialogStep = new WallpaperDialogStep(wallpaperCollectionActivity, 3);
                ((DialogController) host).showDialog(dialogStep);
                return unit;
            default:
                // Any step other than 0, 1 or 2 expects obj to be a PlaygroundPage; any other type
                // fails this cast with a ClassCastException.
                final PlaygroundPage page = (PlaygroundPage) obj;
                Context context = page.context;
                page.setTitle(context.getText(R.string.wallpaper_missing_wallpaper_hint_title), null);
                PlaygroundPage.addMessage(page, context.getText(R.string.wallpaper_missing_wallpaper_hint_dialog_message), false, 14);
                // Each tile gets a fresh Object, an instruction string and an icon identifier, and
                // all four tiles pass the same trailing 884.
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_1), null, page.createIdentifier(R.drawable.ic_ip_cat_image_gallery), null, false, 884);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_2), null, page.createIdentifier(R.drawable.ic_ip_act_search), null, false, 884);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.wallpaper_missing_wallpaper_hint_step_3), null, page.createIdentifier(R.drawable.ic_ip_act_share), null, false, 884);
                // The fourth instruction is formatted text with a single span item, whose content
                // CardLayoutFactory builds from three string resources.
                PlaygroundPage.addCaretTile(page, new Object(), TextFormatter.formatText(wallpaperCollectionActivity, R.string.wallpaper_missing_wallpaper_hint_step_4, new TextSpanItem[]{new TextSpanItem(3, CardLayoutFactory.build$default(wallpaperCollectionActivity, R.string.concatenation_middot, R.string.niagara_launcher, R.string.intent_label_create_theme, null, null, 24))}), null, page.createIdentifier(R.drawable.ic_ip_app_dralalio_launcher), null, false, 884);
                // The page closes with one positive button labelled with the button_got_it string.
                PlaygroundPage.addPositiveButton(page, context.getText(R.string.button_got_it), null, null, 14);
                return unit;
        }
    }
}
