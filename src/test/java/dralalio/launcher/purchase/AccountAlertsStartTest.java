package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import app.core.BindingPair;
import app.core.Failure2;
import app.core.MessageKey;
import app.core.SettingsChangeEvent;
import app.core.SubscriptionHub;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account alerts of the started program: the home screen's card hub shows them while the account needs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class AccountAlertsStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** The account alerts among the hub's cards. */
    private static List<Object> cards() {
        List<Object> keys = new ArrayList<>();
        SubscriptionHub hub = get(SubscriptionHub.class);
        synchronized (hub) {
            for (Object pair : hub.subscriptions) {
                MessageKey key = ((BindingPair) pair).first;
                if (key == MessageKey.NIAGARALD_PRO_ISSUE || key == MessageKey.NIAGARALD_SIGN_IN_AGAIN) keys.add(key);
            }
        }
        return keys;
    }

    @Test
    public void aFlaggedSessionAndAnAskToSignInAgainPutUpTheirAlertsAndAGoodSessionTakesTheFirstAway() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        LauncherContext account = get(LauncherContext.class);
        assertEquals(List.of(), cards());
        // The backend flags the account's session: the Pro-issue alert.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-1",
                new SettingsChangeEvent(false, true, false), null));
        assertEquals(List.of(MessageKey.NIAGARALD_PRO_ISSUE), cards());
        // The account is asked to sign in again: its alert joins.
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        assertEquals(List.of(MessageKey.NIAGARALD_PRO_ISSUE, MessageKey.NIAGARALD_SIGN_IN_AGAIN), cards());
        // A verified session without an issue: the Pro-issue alert goes.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-2",
                new SettingsChangeEvent(true, false, false), null));
        assertEquals(List.of(MessageKey.NIAGARALD_SIGN_IN_AGAIN), cards());
    }
}
