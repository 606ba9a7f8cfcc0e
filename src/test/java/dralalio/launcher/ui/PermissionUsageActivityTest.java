/*
 * Starts the program by setting up HomeActivity, accepts the terms through the Koin-held
 * TermsMigrationController, and registers a location permission group with Robolectric's package
 * manager. It then opens PermissionUsageActivity with the system's permission-usage intent and
 * reads the texts from the showing dialog, or from the activity's own window when no dialog shows.
 * It checks the title and details, clicks the okay button and expects the activity to finish.
 * findText and collectTexts walk the view tree depth-first, parents before children.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The permission-usage screen, as the system opens it (VIEW_PERMISSION_USAGE with a permission group) on the started
 * program: it explains what the group is used for and closes with its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class PermissionUsageActivityTest {

    @After
    public void tearDown() throws Exception {
        // Runs after each test, so the next test starts from AppStart's reset state rather than
        // from this test's started program.
        AppStart.reset();
    }

    @Test
    public void theLocationGroupsUseIsExplainedAndOkayCloses() {
        // Setting up HomeActivity starts the program, so the GlobalContext lookup below has a
        // container to resolve from; the activity itself is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The user has accepted the terms (other screens than home close until then).
        ((TermsMigrationController) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(TermsMigrationController.class), null, null))
                .acceptMigrationTarget(StateEnum.V2);
        Context context = RuntimeEnvironment.getApplication();
        // The package manager only knows this group once it is added below; its nonLocalizedLabel
        // "Location" is the label that the title check formats in.
        PermissionGroupInfo location = new PermissionGroupInfo();
        location.name = Manifest.permission_group.LOCATION;
        location.nonLocalizedLabel = "Location";
        shadowOf(context.getPackageManager()).addPermissionGroupInfo(location);

        // The action and extra key are written as plain strings, the names the system uses for
        // this request.
        Intent intent = new Intent("android.intent.action.VIEW_PERMISSION_USAGE")
                .putExtra("android.intent.extra.PERMISSION_GROUP_NAME", Manifest.permission_group.LOCATION);
        PermissionUsageActivity page = Robolectric.buildActivity(PermissionUsageActivity.class, intent).setup().get();
        // Runs the main-thread work the screen posted while starting, such as showing its dialog,
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The screen's content may sit in a dialog or in the activity's window, so the search
        // starts from whichever of the two shows.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : page.getWindow().getDecorView();
        // Texts are joined with '|' after each one, so indexOf finds a whole text anywhere in the
        // tree; for example, "Title|Body|Okay|".
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        assertTrue(texts.toString(), texts.indexOf(context.getString(R.string.dialog_feature_and_privacy_title, "Location")) >= 0);
        assertTrue(texts.toString(), texts.indexOf(context.getString(R.string.permission_details_location)) >= 0);

        // Checked before the click, so the later isFinishing being true can only come from the
        // okay button.
        assertFalse(page.isFinishing());
        View okay = findText(root, context.getString(R.string.button_okay));
        // The failure message carries every text on screen, which shows what was there instead of
        // the button.
        assertNotNull(texts.toString(), okay);
        okay.performClick();
        // Lets the click's posted work run before the finishing state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    /**
     * Returns the first view, depth-first, that is a TextView with exactly this text;
     * contentEquals compares the characters of the CharSequence, so styled text still matches. A
     * Button is a TextView, so the button itself is what gets clicked.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
