/*
 * Tests WallpaperCollectionActivity under Robolectric with the launcher's application class. It
 * covers the image picker's result path, the first dialog step, and the grid built from a manifest
 * that BackendStandIn serves from a temporary folder. The pick tests launch pickImage, answer
 * through ShadowActivity, and check which screen starts next and that isPickingWallpaper is
 * cleared. The grid test points ServerHosts.PROPERTY at the local server and polls with
 * ThemeEditorTest's idleUntil until the rows appear.
 */
package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.IconTheme;
import app.core.PickedImageWallpaperSource;
import app.core.SectionTile;
import app.core.ServerHosts;
import app.core.ThemeDefaults;
import app.core.WallpaperDialogStep;
import app.core.WallpaperTileItem;

import dralalio.launcher.AppStart;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.theming.editor.ThemeEditorTest;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherApplication.class)
public class WallpaperCollectionActivityTest {
    /**
     * Gives each test a fresh directory, which is removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // This runs after every test, failed ones included.
        AppStart.reset();
    }

    /** Opens the image picker as the screen does and answers it with data (null: cancelled). */
    private static WallpaperCollectionActivity pickAndAnswer(Intent data) {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        // The flag is set by hand as the screen sets it before picking, so each test can check
        // that the result handler clears it.
        activity.isPickingWallpaper = true;
        activity.pickImage.launch("image/*");
        ShadowActivity shadow = shadowOf(activity);
        // The picker request is read first, and it must be a GET_CONTENT intent.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Clearing this queue leaves getNextStartedActivity returning only what the result handler
        // starts: the editor, or null after a cancel.
        shadow.clearNextStartedActivities();
        // A null data intent is answered as RESULT_CANCELED, and any other as RESULT_OK.
        shadow.receiveResult(picker, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return activity;
    }

    @Test
    public void pickedImageOpensTheThemeEditorOnIt() {
        // The content URI is only carried into the editor's extra, so it needs no real image
        // behind it.
        Uri image = Uri.parse("content://media/external/images/media/7");
        WallpaperCollectionActivity activity = pickAndAnswer(new Intent().setData(image));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), editor.getComponent().getClassName());
        // Passes only if PickedImageWallpaperSource compares by value, since the extra is
        // unparcelled into a different object.
        assertEquals(new PickedImageWallpaperSource(image), editor.getParcelableExtra("arg_wallpaper_source"));
        assertFalse(activity.isPickingWallpaper);
    }

    @Test
    public void cancelledPickOpensNothingAndAllowsAnotherPick() {
        WallpaperCollectionActivity activity = pickAndAnswer(null);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isPickingWallpaper);
    }

    /** Step 1 installs both defaults, the theme and the icon theme, once. */
    @Test
    public void firstStepInstallsTheDefaultThemeAndIconTheme() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();

        new WallpaperDialogStep(activity, 1).invoke(null);

        assertEquals(ThemeDefaults.DEFAULT, activity.themeInstaller.installed);
        assertEquals(IconTheme.DEFAULT, activity.themeInstaller.installedIconTheme);
    }

    /**
     * Builds one manifest entry with an empty url. id and category are pasted in without escaping,
     * so they must not hold quotes or backslashes.
     */
    private static String wallpaper(String id, String category) {
        return "{\"id\":\"" + id + "\",\"category\":\"" + category + "\",\"author\":\"Artist\",\"url\":\"\","
                + "\"thumbPath\":\"thumb/" + id + ".png\",\"fullPath\":\"full/" + id + ".png\"}";
    }

    /** What the grid's rows show: a category's tile by its category, a wallpaper's tile by its id. */
    private static List<String> rows(WallpaperCollectionActivity activity) {
        List<String> rows = new ArrayList<>();
        // Item types other than these two are skipped, and list order is kept.
        for (Object item : activity.collectionAdapter.items) {
            if (item instanceof SectionTile) rows.add(((SectionTile) item).wallpaper.category);
            if (item instanceof WallpaperTileItem) rows.add(((WallpaperTileItem) item).wallpaper.id);
        }
        return rows;
    }

    /**
     * A served list of three wallpapers in two categories: the grid shows a tile for each category, by name; a
     * category's tile shows its wallpapers, by id.
     */
    @Test
    public void aServedListOfTwoCategoriesIsShownInTheGrid() throws Exception {
        // The manifest sits under a directory named after the host, below the root the server is
        // started on.
        File served = new File(folder.getRoot(), "wallpapers.example");
        served.mkdirs();
        // Manifest order is sea (Coast), dune (Desert), cliff (Coast), so the two Coast wallpapers
        // share one tile.
        Files.writeString(new File(served, "manifest.json").toPath(), "{\"wallpapers\":[" + wallpaper("sea", "Coast") + ","
                + wallpaper("dune", "Desert") + "," + wallpaper("cliff", "Coast") + "]}");
        // try-with-resources closes the server, and finally clears the property so later tests do
        // not reach a stopped server.
        try (BackendStandIn servers = BackendStandIn.start(folder.getRoot())) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
            // The test waits for both category rows and for more than two child views, so the
            // tile's view holder is laid out before it is clicked.
            ThemeEditorTest.Companion.idleUntil(() -> rows(activity).size() == 2 && activity.recyclerView.getChildCount() > 2);
            assertEquals(Arrays.asList("Coast", "Desert"), rows(activity));

            // Position of the first category tile in the adapter, which here is Coast.
            int coast = activity.collectionAdapter.items.indexOf(activity.collectionAdapter.items.stream()
                    .filter(item -> item instanceof SectionTile).findFirst().get());
            activity.recyclerView.findViewHolderForAdapterPosition(coast).itemView.performClick();
            ThemeEditorTest.Companion.idleUntil(() -> rows(activity).size() == 3);
            // The Coast tile gives way to its wallpapers, cliff before sea (not in manifest
            // order), with the Desert tile still after them.
            assertEquals(Arrays.asList("cliff", "sea", "Desert"), rows(activity));
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }
}
