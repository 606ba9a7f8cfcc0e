package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cards come and go as their callback answers, reaching the listener once; pausing hides them. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    private final List<String> calls = new ArrayList<>();
    private boolean wanted;

    private final NotificationCallback tip = new NotificationCallback() {
        @Override
        public boolean shouldShowTip(MessageKey key) {
            return wanted;
        }
    };

    private SubscriptionHub hub() {
        SubscriptionHub hub = new SubscriptionHub(new ObserverHost() {});
        hub.listener = new ColorListener() {
            @Override
            public void addWidgetView(BindingPair pair) {
                calls.add("add " + pair.first);
            }

            @Override
            public void removeWidgetView(BindingPair pair) {
                calls.add("remove " + pair.first);
            }
        };
        return hub;
    }

    @Test
    public void subscriptionFollowsTheCallbackAndPause() {
        SubscriptionHub hub = hub();
        MessageKey key = MessageKey.ANYCON_VOTING_NOTICE;
        hub.updateSubscription(key, tip);
        wanted = true;
        hub.updateSubscription(key, tip);
        hub.updateSubscription(key, tip);
        hub.setPaused(true);
        hub.setPaused(false);
        wanted = false;
        hub.onRefresh();
        assertEquals(List.of("add " + key, "remove " + key, "add " + key, "remove " + key), calls);
        assertEquals(0, hub.subscriptions.size());
    }
}
