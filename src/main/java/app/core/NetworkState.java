/*
 * Turns the ConnectivityManager's view of the active network into a NetworkStatus with connected,
 * validated, metered and not-roaming flags. The caller's metered argument is passed through
 * unchanged.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkState {

    public static final int DEFAULT_FLAGS = 0;
    static {
        ResourceHolder2.register("NetworkStateTracker");
    }

    public static final NetworkStatus getNetworkState(ConnectivityManager cm, boolean metered) {
        try {
            NetworkInfo network = cm.getActiveNetworkInfo();
            boolean connected = network != null && network.isConnected();
            boolean validated = false;
            // A SecurityException from the capability lookup only leaves validated false; the
            // other flags are still read.
            try {
                final NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    validated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            } catch (SecurityException ignored) {
                ResourceHolder2.getLogger().getClass();
            }
            boolean isMetered = cm.isActiveNetworkMetered();
            // With no active network, notRoaming is false.
            boolean notRoaming = network != null && !network.isRoaming();
            return new NetworkStatus(connected, validated, isMetered, notRoaming, metered);
        } catch (SecurityException ignored) {
            ResourceHolder2.getLogger().getClass();
            return new NetworkStatus(false, false, false, true, metered);
        }
    }
}
