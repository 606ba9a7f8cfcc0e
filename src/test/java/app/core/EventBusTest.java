/*
 * Drives SubscriptionHub with a tip callback whose answer the test flips between steps, recording
 * the cards after each step. The hub's listener is replaced so that added and removed pairs land
 * in its widgets list. The cards are read back from that list by message key. The checks are that
 * a card appears once however often the same answer repeats, that pausing takes it away and
 * resuming brings it back, and that a refresh with a no empties the subscriptions.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cards come and go on the home destination as their callback answers, once each; pausing hides them. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * The tip callback's answer, changed by the test between steps.
     */
    private boolean wanted;

    /**
     * Answers with wanted whatever the key, so the test alone decides whether the card is shown.
     */
    private final NotificationCallback tip = new NotificationCallback() {
        @Override
        public boolean shouldShowTip(MessageKey key) {
            return wanted;
        }
    };

    /**
     * One entry per record call: the concatenated keys of the cards shown at that moment.
     */
    private final List<String> calls = new ArrayList<>();

    private SubscriptionHub hub() {
        // The adapter has no items and creates no holders; it only satisfies the ColorListener
        // constructor.
        SubscriptionHub hub = new SubscriptionHub(new ObserverHost() {});
        PageAdapter adapter = new PageAdapter() {
            @Override
            public int getItemCount() {
                return 0;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        };
        // The hub's own rule: which pairs it hands on and takes back (the navigator's card rows are the home's tests').
        hub.listener = new ColorListener(adapter, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null) {
            @Override
            public void addWidgetView(BindingPair subscription) {
                widgets.add(subscription);
            }

            @Override
            public void removeWidgetView(BindingPair subscription) {
                // Compares first by reference, so this removes every entry whose key is the same
                // object as the removed pair's key.
                widgets.removeIf(widget -> ((BindingPair) widget).first == subscription.first);
            }
        };
        return hub;
    }

    /** The home destination's cards, by message key, after each step. */
    private void record(SubscriptionHub hub) {
        // With no cards the entry is the empty string.
        StringBuilder cards = new StringBuilder();
        for (Object widget : hub.listener.widgets) {
            cards.append(((BindingPair) widget).first);
        }
        calls.add(cards.toString());
    }

    @Test
    public void subscriptionFollowsTheCallbackAndPause() {
        SubscriptionHub hub = hub();
        MessageKey key = MessageKey.ANYCON_VOTING_NOTICE;
        // The callback says no, so the first record is empty.
        hub.updateSubscription(key, tip);
        record(hub);
        wanted = true;
        hub.updateSubscription(key, tip);
        // Repeating the same yes adds no second card; the record holds the key once.
        hub.updateSubscription(key, tip);
        record(hub);
        // The subscription outlives the pause: resuming restores the card without another
        // updateSubscription.
        hub.setPaused(true);
        record(hub);
        hub.setPaused(false);
        record(hub);
        wanted = false;
        // The refresh, now with a no from the callback, removes the card and the subscription
        // both.
        hub.onRefresh();
        record(hub);
        assertEquals(List.of("", "" + key, "", "" + key, ""), calls);
        assertEquals(0, hub.subscriptions.size());
    }
}
