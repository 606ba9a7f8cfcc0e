package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.core.CommunityScreen;
import app.core.PrefActionHandler;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The community settings' "Invite a friend" row in the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class InviteStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theInviteRowOpensTheInviteSheetWithItsRewardsAndInviteSharesTheLauncher() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Context context = RuntimeEnvironment.getApplication();
        CommunityScreen community = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(CommunityScreen.class), null, null);
        // The row's click, as CommunityScreen builds the row.
        new PrefActionHandler(community, 1).handle(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(context.getString(R.string.invite_a_friend), shadowOf(sheet).getTitle().toString());
        List<String> shown = new ArrayList<>();
        texts(sheet.getWindow().getDecorView(), shown);
        // Both rewards are told.
        assertTrue(shown.toString(), shown.contains(context.getString(R.string.invite_dialog_invitee_reward_title)));
        assertTrue(shown.toString(), shown.contains(context.getString(R.string.invite_dialog_inviter_reward_title)));
        sheet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }
}
