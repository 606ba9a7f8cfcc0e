/*
 * Starts real activities under Robolectric and drives their bottom sheets through the SheetRows
 * helpers. One test clicks a search-settings row that opens a help article. Another long-presses
 * every long-clickable row of the home widget's sheet. A third makes the theme editor's background
 * colour row store the picked mode in shared preferences. Controllers and preferences are fetched
 * from Koin's global context after an activity has been set up.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsPagesTest;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.editor.ThemeEditorTest;

/**
 * Bodies of the sheets' switch classes as the started program reaches them: ActionDispatcher6's sheet-row actions,
 * which take the sheet (SmallImageViewHolder) as the HelpState whose owner their links open from, and the sheet rows'
 * long press (ItemViewHolder's LongClickHandler over the sheet's adapter, ActionDispatcher6 3); the global look sheet's
 * background colour row (ActionDispatcher8 20).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SheetRowActionsStartTest {
    /**
     * Gives each test a fresh folder for the wallpaper image, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // These static fields outlive a test, so they are cleared together with AppStart's state
        // before the next test begins.
        dralalio.launcher.notification.NotificationListener.callback = null;
        dralalio.launcher.notification.NotificationListener.instance = null;
        AppStart.reset();
    }

    /** Opens the home widget's sheet as the glance's tap does (HomeWidgetController.loadEvents). */
    private static View openHomeWidgetSheet() {
        // The activity is set up first, so that the controller can then be fetched from the global
        // context.
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWidgetController widget = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(HomeWidgetController.class), null, null);
        // loadEvents opens the sheet, and awaitSheet waits for it and returns its view.
        widget.loadEvents();
        return SheetRows.awaitSheet();
    }

    /** Lays all of the sheet's rows out (the sheet's list shows only the first ones). */
    private static void layOutAllRows() {
        // Measured and laid out at exactly 320 by 4000 pixels, tall enough for the rows beyond the
        // first ones to get views. Idling the main looper then lets the work posted by the layout
        // finish.
        RecyclerView list = (RecyclerView) SheetRows.find(SheetRows.awaitSheet(), v -> v instanceof RecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSearchSettingsCalculatorRowOpensItsHelpArticle() {
        // Opens the productivity settings page and its search row, then clicks the row labelled
        // with the calculator string.
        SettingsActivity settings = SettingsPagesTest.openSettings(SettingsScreen.PRODUCTIVITY);
        SettingsPagesTest.clickRow(settings, "KEY_SEARCH");
        layOutAllRows();
        SheetRows.click(settings.getString(R.string.calculator));

        // The link is started from the application, and must be a VIEW intent for the calculator
        // help article.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://help.product.example/article/173-integrated-calculator"), opened.getData());
    }

    @Test
    public void aLongPressOnTheSheetsRowsIsLeftToTheRowsThatHaveNoLongPressAction() {
        View sheet = openHomeWidgetSheet();
        layOutAllRows();
        List<View> rows = new ArrayList<>();
        View row;
        // Adds each long-clickable view not yet collected; find returns null once all of them are
        // in the list, which ends the loop.
        while ((row = SheetRows.find(sheet, v -> v.isLongClickable() && !rows.contains(v))) != null) {
            rows.add(row);
        }
        // Keeps the test from passing with no rows checked at all.
        assertFalse(rows.isEmpty());
        for (View each : rows) {
            // performLongClick returns false when no listener consumed the press, so none of these
            // rows handles it.
            assertFalse(each.performLongClick());
        }
        // The sheet must still be open after all the presses.
        assertTrue(SheetRows.sheet() != null);
    }

    @Test
    public void theGlobalLookSheetsBackgroundColourRowStoresThePickedMode() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        GlobalContext.INSTANCE.get().<TermsMigrationController>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(TermsMigrationController.class), null, null)
                .acceptMigrationTarget(StateEnum.V2);
        // A 36 by 64 PNG written to the temporary folder is the picked wallpaper the theme editor
        // starts with.
        java.io.File image = folder.newFile("wallpaper.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(36, 64, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("arg_wallpaper_source", new PickedImageWallpaperSource(Uri.fromFile(image)));
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, intent).setup().get();
        editor.findViewById(R.id.button_global_settings).performClick();
        SheetRows.awaitSheet();
        SheetRows.click(editor.getString(R.string.pref_background_color_mode));
        // The colour mode dialog appears only after posted work has run, so the test idles until
        // it exists.
        ThemeEditorTest.Companion.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        android.content.SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(android.content.SharedPreferences.class), null, null);
        // The stored mode must not already be 2, or the final check could pass without the pick;
        // -1 is what getInt returns when nothing is stored.
        assertTrue(preferences.getInt("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", -1) != 2);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Picks position 2 and confirms. The mode is written asynchronously, so the test idles
        // until the preference reads 2.
        dialog.getListView().performItemClick(dialog.getListView(), 2, 2L);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ThemeEditorTest.Companion.idleUntil(() -> preferences.getInt("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", -1) == 2);
        assertEquals(2, preferences.getInt("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND", -1));
    }
}
