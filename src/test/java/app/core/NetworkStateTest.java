/*
 * Reads NetworkState.getNetworkState from the Robolectric ConnectivityManager twice: once with its
 * default active network, and once after the shadow's active network is cleared. The second
 * argument is passed as false, then true. With no network, metered comes back true, matching the
 * true that was passed in.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateTest {

    @Test
    public void withoutActiveNetworkNothingIsConnectedAndTheCallersFlagIsKept() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkStatus connected = NetworkState.getNetworkState(cm, false);
        assertTrue(connected.connected);
        assertTrue(connected.notRoaming);

        // Clearing the active network info on the shadow makes the manager report no active
        // network for the next call.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkStatus none = NetworkState.getNetworkState(cm, true);
        assertFalse(none.connected);
        assertFalse(none.validated);
        // With no active network, notRoaming is false too.
        assertFalse(none.notRoaming);
        assertTrue(none.metered);
    }
}
