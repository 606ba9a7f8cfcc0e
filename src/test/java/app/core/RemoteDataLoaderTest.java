/*
 * Gives a RealtimeConnectionState an HttpURLConnection subclass that only records disconnect. It
 * places that state in a ClientRegistry with one pending entry and hands the registry to a
 * RemoteDataLoader whose other arguments are null. setStopped is then called with true, then
 * false, and the reconnect is seen through the latch that the state's callback counts down.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Stopping the remote data loader cuts its stream; resuming with listeners waiting reconnects at once. */
public class RemoteDataLoaderTest {

    @Test
    public void stopDisconnectsAndResumeReconnectsForWaitingListeners() throws Exception {
        CountDownLatch reconnected = new CountDownLatch(1);
        boolean[] disconnected = new boolean[1];
        RealtimeConnectionState state = new RealtimeConnectionState(reconnected::countDown);
        // connect does nothing, so no request leaves the test, and disconnect only sets the flag
        // checked below.
        state.connection = new HttpURLConnection(new URL("http://config.example/stream")) {
            @Override
            public void disconnect() {
                disconnected[0] = true;
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };
        ClientRegistry registry = new ClientRegistry();
        registry.state = state;
        // The registry's pending list holds one entry, so resuming finds a listener waiting.
        registry.pending.add(new Object());
        RemoteDataLoader loader = new RemoteDataLoader(null, null, null, null, null, null, null, registry, null);

        loader.setStopped(true);
        assertTrue(state.stopped);
        assertTrue(disconnected[0]);

        loader.setStopped(false);
        // The wait is bounded at five seconds, so a missing reconnect fails the test instead of
        // hanging it.
        assertTrue("a waiting listener brings the stream back", reconnected.await(5, TimeUnit.SECONDS));
    }
}
