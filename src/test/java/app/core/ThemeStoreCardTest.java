package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customize-home-screen card comes on the onboarding's reset, stays in the hub until it is acted on, and comes back on a reset. */
@RunWith(RobolectricTestRunner.class)
public class ThemeStoreCardTest {

    @Test
    public void cardLeavesTheHubOnceActedOnAndReturnsOnReset() {
        SharedPreferences preferences = ApplicationProvider.<Context>getApplicationContext()
                .getSharedPreferences("theme-store-card", Context.MODE_PRIVATE);
        ThemeStore store = new ThemeStore(preferences);
        store.eventBus = new EventBus(new ObserverHost() {});
        MessageKey key = MessageKey.ONBOARDING_CUSTOMIZE_HOME_SCREEN;
        // A fresh home has the tips that it replaces; the onboarding's reset (SuspendBlock 26) brings it.
        assertEquals(false, store.shouldSubscribe(key));
        store.pref.setValue(Boolean.FALSE);

        store.eventBus.updateSubscription(key, store);
        assertEquals(1, store.eventBus.subscriptions.size());
        // Another key is not this store's card.
        store.eventBus.updateSubscription(MessageKey.ONBOARDING_CHOOSE_FEATURES, store);
        assertEquals(1, store.eventBus.subscriptions.size());

        store.pref.setValue(Boolean.TRUE);
        store.eventBus.updateSubscription(key, store);
        assertEquals(0, store.eventBus.subscriptions.size());
        // The flag is stored, so a new store over the same preferences keeps the card away.
        ThemeStore restarted = new ThemeStore(preferences);
        assertEquals(false, restarted.shouldSubscribe(key));

        store.pref.setValue(Boolean.FALSE);
        store.eventBus.updateSubscription(key, store);
        assertEquals(1, store.eventBus.subscriptions.size());
    }
}
