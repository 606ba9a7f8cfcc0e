package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.PickedImageWallpaperSource;

import dralalio.launcher.AppStart;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.theming.editor.ThemeEditorActivity;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = LauncherApplication.class)
public class WallpaperCollectionActivityTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    /** Opens the image picker as the screen does and answers it with data (null: cancelled). */
    private static WallpaperCollectionActivity pickAndAnswer(Intent data) {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        activity.isPickingWallpaper = true;
        activity.pickImage.launch("image/*");
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.clearNextStartedActivities();
        shadow.receiveResult(picker, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return activity;
    }

    @Test
    public void pickedImageOpensTheThemeEditorOnIt() {
        Uri image = Uri.parse("content://media/external/images/media/7");
        WallpaperCollectionActivity activity = pickAndAnswer(new Intent().setData(image));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(new PickedImageWallpaperSource(image), editor.getParcelableExtra("arg_wallpaper_source"));
        assertFalse(activity.isPickingWallpaper);
    }

    @Test
    public void cancelledPickOpensNothingAndAllowsAnotherPick() {
        WallpaperCollectionActivity activity = pickAndAnswer(null);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isPickingWallpaper);
    }
}
