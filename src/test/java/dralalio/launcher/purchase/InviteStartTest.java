package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.core.CommunityScreen;
import app.core.PrefActionHandler;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The community settings' "Invite a friend" row in the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class InviteStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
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
        SheetRows.awaitSheet();
        assertTrue(SheetRows.texts().contains(context.getString(R.string.invite_a_friend)));
        // Both rewards are told.
        assertTrue(SheetRows.row(context.getString(R.string.invite_dialog_invitee_reward_title)) != null);
        assertTrue(SheetRows.row(context.getString(R.string.invite_dialog_inviter_reward_title)) != null);
        SheetRows.clickPositive();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }
}
