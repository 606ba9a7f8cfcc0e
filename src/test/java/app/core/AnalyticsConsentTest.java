/*
 * Calls FirebaseAnalyticsWrapper.setConsent with two opposite pairs of switches. After each call
 * it reads back the consent strings and the opt-out flag from an AnalyticsClient built on the
 * wrapper's analytics instance. Each check first waits, through awaitQueue, until a task queued
 * after the change has run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying the consent choice to analytics: which consent keys follow which switch, and when personalisation is opted out. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsConsentTest {

    private static void awaitQueue(AnalyticsClient client) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch counts down only when the client runs this task. The five-second bound makes a
        // stuck queue fail the test instead of hanging it.
        client.enqueue(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void adKeysFollowAnalyticsStorageFollowsPersonalizationAndOnlyUnpersonalizedOptsOut() throws Exception {
        FirebaseAnalyticsWrapper consent = new FirebaseAnalyticsWrapper(ApplicationProvider.getApplicationContext());
        AnalyticsClient client = AnalyticsClient.of(consent.getAnalytics());

        // Analytics on and personalisation off: the ad keys are denied and analytics storage is
        // granted.
        consent.setConsent(true, false);
        awaitQueue(client);
        assertEquals("denied", client.consent.getString("ad_storage"));
        assertEquals("denied", client.consent.getString("ad_personalization"));
        assertEquals("granted", client.consent.getString("analytics_storage"));
        assertFalse(client.personalizationOptedOut);

        // The reversed pair flips every key checked and turns the opt-out on.
        consent.setConsent(false, true);
        awaitQueue(client);
        assertEquals("granted", client.consent.getString("ad_storage"));
        assertEquals("granted", client.consent.getString("ad_user_data"));
        assertEquals("denied", client.consent.getString("analytics_storage"));
        assertTrue(client.personalizationOptedOut);
    }
}
