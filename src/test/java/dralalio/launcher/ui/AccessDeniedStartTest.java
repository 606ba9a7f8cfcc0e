package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.core.Failure2;
import app.core.SettingsChangeEvent;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherContext;

import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The access-denied screen in the started program: it follows the launcher's account and offers its actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class AccessDeniedStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void theAccessDeniedScreenOffersSignInThenRefreshWithTheAccountsMessage() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Context context = RuntimeEnvironment.getApplication();
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        // Signed out: sign in, or switch launcher.
        assertEquals(context.getString(R.string.access_denied_sign_in), screen.positiveButton.getText().toString());
        assertEquals(context.getString(R.string.pref_switch_launcher), screen.negativeButton.getText().toString());
        // The account's session turns flagged (its access is refused) with a message: the screen shows it and offers a refresh.
        LauncherContext account = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(LauncherContext.class), null, null);
        Failure2 refused = new Failure2(UUID.randomUUID(), "me@mail.example", "session-1", new SettingsChangeEvent(false, true, false), null);
        refused.message = "Your access was revoked";
        LauncherContext.onFailure(account, refused);
        assertEquals("Your access was revoked", screen.contentTextView.getText().toString());
        assertEquals(context.getString(R.string.access_denied_refresh_access), screen.positiveButton.getText().toString());
        // Once the account's session is no longer flagged, the screen closes.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-2", new SettingsChangeEvent(true, false, false), null));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void theHomeScreenOpensTheAccessDeniedScreenWhenTheSessionIsFlaggedAndNotForAGoodOne() {
        LauncherContext account = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(LauncherContext.class), null, null);
        // A good session when the home screen shows: it stays.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-1", new SettingsChangeEvent(true, false, false), null));
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The backend flags the session: the home screen opens the access-denied screen.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-2", new SettingsChangeEvent(false, true, false), null));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccessDeniedActivity.class.getName(), started.getComponent().getClassName());
    }
}
