package dralalio.launcher.core.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppConfig;
import app.core.BindingPair;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.EventBus;
import app.core.MessageKey;
import app.core.StartupInitializer;
import app.core.VotingRepositoryImpl;
import app.core.VotingTipController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The start's card handlers as the container builds them and StartupInitializer files them in their card hub. */
@RunWith(RobolectricTestRunner.class)
public class StartCardsModuleTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static Object resolve(Class<?> type) {
        return ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(type), null, null);
    }

    private static boolean filed(EventBus hub, MessageKey key) {
        synchronized (hub) {
            for (Object pair : hub.subscriptions) {
                if (((BindingPair) pair).first == key) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The voting results tip reads the vote's store and the remote switch that the container hands it: it joins its
     * hub once results are in, the switch is on and the tip may show, and leaves it when dismissed.
     */
    @Test
    public void votingResultsTipJoinsItsHubWithResultsAndLeavesItWhenDismissed() {
        Application app = ApplicationProvider.getApplicationContext();
        new KoinInitializer().create(app);
        try {
            // The start declares the start-up holder (the remote configuration's source) first; it stops later at the
            // search screen for now (README).
            new StartupInitializer(app);
        } catch (Exception stoppedAtTheSearchScreen) {
        }
        VotingTipController tip = (VotingTipController) resolve(VotingTipController.class);
        ((AppConfig) resolve(AppConfig.class)).values.put("anycon_voting_show_results", "true");
        tip.preferences.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false).commit();
        // Filed as the start does it: no results yet.
        tip.dispatcher.updateSubscription(MessageKey.ANYCON_VOTING_RESULTS, tip);
        assertFalse(filed(tip.dispatcher, MessageKey.ANYCON_VOTING_RESULTS));

        ((VotingRepositoryImpl) tip.state).getResults().setValue("results");
        tip.onComplete();
        assertTrue(filed(tip.dispatcher, MessageKey.ANYCON_VOTING_RESULTS));

        tip.preferences.edit().putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true).commit();
        assertFalse(filed(tip.dispatcher, MessageKey.ANYCON_VOTING_RESULTS));
    }
}
