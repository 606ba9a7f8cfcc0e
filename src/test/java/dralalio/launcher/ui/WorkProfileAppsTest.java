/*
 * Starts the home activity on a simulated device where user 0 has two profiles: a work profile
 * (user 10) holding a Calendar app and a private profile (user 11) holding a Bank app. It then
 * checks the app drawer's labels and its section titles. WithWorkProfile adds both profiles and
 * installs their apps before the base application's own startup runs. WithLockedPrivateSpace flips
 * one hook so the private profile is created quiet. ProfileTypes answers each user's profile type,
 * and sectionTitles reads the section indicator of the search screen resolved from the activity's
 * scope.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.content.pm.UserInfo;
import android.os.Looper;
import android.os.UserHandle;
import android.os.UserManager;

import app.core.ClassLookup;
import app.core.ScopeProvider;
import app.core.ScreenBase;
import app.core.ScrollSection;
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/** The app drawer on a device with a work profile and a private space, from the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WorkProfileAppsTest.WithWorkProfile.class, shadows = WorkProfileAppsTest.ProfileTypes.class)
public class WorkProfileAppsTest {
    /**
     * User ids shared by the profile setup, the installs and ProfileTypes, so all three must agree
     * on them.
     */
    static final int WORK_USER = 10;
    static final int PRIVATE_USER = 11;

    @After
    public void tearDown() throws Exception {
        // Clears the started program's state so the next test's activity starts fresh.
        AppStart.reset();
    }

    @Test
    public void aWorkProfileAppShowsInItsLetterSectionAndAPrivateAppInThePrivateSpace() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The work profile's Calendar sorts in with the main apps, while the private Bank comes
        // after Notes, outside the letter order.
        assertEquals("[Calendar, Mail, Maps, Notes, Bank]", AppDrawerJobsTest.labels(activity).toString());
        // The first section's title is null and prints as "null" through String.valueOf; the
        // private space section sits between N and the last section.
        assertEquals("[null, C, M, N, " + activity.getString(R.string.private_space) + ", "
                + activity.getString(R.string.niagara_launcher) + "]", sectionTitles(activity).toString());
    }

    @Test
    @Config(application = WithLockedPrivateSpace.class)
    public void aLockedPrivateSpaceShowsItsSectionButNotItsApps() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the space locked, Bank is left out of the labels, yet the title list is unchanged.
        assertEquals("[Calendar, Mail, Maps, Notes]", AppDrawerJobsTest.labels(activity).toString());
        assertEquals("[null, C, M, N, " + activity.getString(R.string.private_space) + ", "
                + activity.getString(R.string.niagara_launcher) + "]", sectionTitles(activity).toString());
    }

    @Test
    @Config(application = WithLockedPrivateSpace.class)
    public void hidingTheLockedPrivateSpaceTakesItsSectionAway() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called for its waiting only, so that the drawer is filled before the preference changes.
        AppDrawerJobsTest.labels(activity);
        SearchScreen search = (SearchScreen) ScopeProvider.getScope(activity).resolve(ClassLookup.of(SearchScreen.class), null, null);
        // commit writes the preference synchronously, so the change is stored before the polling
        // starts.
        search.currentScreen.preferences.edit().putBoolean("dralalio.launcher.key.HIDE_PRIVATE_SPACE", true).commit();
        String hidden = "[null, C, M, N, " + activity.getString(R.string.niagara_launcher) + "]";
        // Polls for up to 500 rounds of 20 ms looper time plus a real 20 ms sleep, so work off the
        // main looper can also finish.
        for (int i = 0; i < 500 && !hidden.equals(sectionTitles(activity).toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Fails with the last titles seen if the hidden list never appeared.
        assertEquals(hidden, sectionTitles(activity).toString());
    }

    private static List<String> sectionTitles(HomeActivity activity) {
        SearchScreen search = (SearchScreen) ScopeProvider.getScope(activity).resolve(ClassLookup.of(SearchScreen.class), null, null);
        List<String> titles = new ArrayList<>();
        // The cast to ScreenBase gives access to sectionIndicator, which the current screen's
        // declared type does not offer here.
        for (ScrollSection section : ((ScreenBase) search.currentScreen).sectionIndicator().getSections()) {
            titles.add(String.valueOf(section.item.getTitle()));
        }
        return titles;
    }

    /** The same device with its private space locked (the profile in quiet mode). */
    public static class WithLockedPrivateSpace extends WithWorkProfile {
        @Override
        boolean privateSpaceLocked() {
            return true;
        }
    }

    /** The sample device with a work profile that holds a calendar app. */
    public static class WithWorkProfile extends InstalledApps.Application {
        @Override
        public void onCreate() {
            // User 10 is added under parent user 0 as a managed profile, which ProfileTypes
            // reports as a work profile.
            shadowOf(getSystemService(UserManager.class)).addProfile(0, WORK_USER, "Work", UserInfo.FLAG_MANAGED_PROFILE);
            // Robolectric tells quiet mode only of profiles flagged managed; the profile's type comes from ProfileTypes.
            shadowOf(getSystemService(UserManager.class)).addProfile(0, PRIVATE_USER, new UserInfo(PRIVATE_USER, "Private",
                    UserInfo.FLAG_PROFILE | (privateSpaceLocked() ? UserInfo.FLAG_MANAGED_PROFILE | UserInfo.FLAG_QUIET_MODE : 0)));
            // The installs run before super.onCreate so both apps already exist when the base
            // application starts.
            install(WORK_USER, "org.example.calendar", "Calendar");
            install(PRIVATE_USER, "org.example.bank", "Bank");
            super.onCreate();
        }

        boolean privateSpaceLocked() {
            return false;
        }

        /**
         * Builds a minimal enabled app whose one activity is named after the package, for example
         * "org.example.bank.Main", and registers both with LauncherApps for the given user.
         */
        private void install(int userId, String packageName, String label) {
            UserHandle user = UserHandle.of(userId);
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = packageName;
            app.nonLocalizedLabel = label;
            app.enabled = true;
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = app.packageName;
            activity.name = app.packageName + ".Main";
            activity.nonLocalizedLabel = app.nonLocalizedLabel;
            activity.applicationInfo = app;
            shadowOf(getSystemService(LauncherApps.class)).addActivity(user, InstalledApps.launcherActivity(this, activity, user));
            shadowOf(getSystemService(LauncherApps.class)).addApplicationInfo(user, app.packageName, app);
        }
    }

    /** LauncherApps as Robolectric shadows it, which also tells a profile's type (API 35; Robolectric leaves it out). */
    @Implements(LauncherApps.class)
    public static class ProfileTypes extends ShadowLauncherApps {
        @Implementation
        protected LauncherUserInfo getLauncherUserInfo(UserHandle user) {
            // Id 10 maps to a managed profile, 11 to a private profile, and any other id, such as
            // 0, to the full system user.
            String type = user.getIdentifier() == WORK_USER ? UserManager.USER_TYPE_PROFILE_MANAGED
                    : user.getIdentifier() == PRIVATE_USER ? UserManager.USER_TYPE_PROFILE_PRIVATE : UserManager.USER_TYPE_FULL_SYSTEM;
            return new LauncherUserInfo.Builder(type, user.getIdentifier()).build();
        }
    }
}
