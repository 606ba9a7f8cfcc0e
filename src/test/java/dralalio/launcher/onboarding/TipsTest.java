package dralalio.launcher.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.core.MessageKey;
import app.core.OnboardingActionHandler;
import app.core.OnboardingController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's tips on the started program: while the alphabet tip is due, its card's button shows the alphabet
 * overlay over the home screen, the tip is marked seen (it shows once), and a tap on the overlay dismisses it; the Pro
 * tips are for tablets only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class TipsTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void theAlphabetTipShowsItsOverlayOnceAndATapDismissesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnboardingController tips = (OnboardingController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(OnboardingController.class), null, null);
        // The tip is due (its seen flag cleared, as a new user's onboarding leaves it).
        tips.setFlag(false, 32L);
        assertTrue(tips.shouldShowPrompt(MessageKey.LEFT_ALPHABET_ONBOARDING));

        // The card's "Got it" button.
        new OnboardingActionHandler(tips, 5).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View handle = home.getContentContainer().findViewById(R.id.handle_left);
        assertNotNull(handle);
        assertFalse(tips.shouldShowPrompt(MessageKey.LEFT_ALPHABET_ONBOARDING));

        ((View) handle.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.getContentContainer().findViewById(R.id.handle_left));
    }

    @Test
    public void aDueProTipIsNotShownOnAPhone() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        OnboardingController tips = (OnboardingController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(OnboardingController.class), null, null);
        tips.setFlag(false, 16384L);
        assertFalse(tips.shouldShowPrompt(MessageKey.PRO_ONBOARDING_BUNDLE));
        // A free tip that is due shows.
        tips.setFlag(false, 256L);
        assertTrue(tips.shouldShowPrompt(MessageKey.FAMILIARIZE_ONBOARDING));
    }
}
