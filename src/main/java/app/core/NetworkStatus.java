package app.core;

/**
 * The state of the active network as NetworkState.getNetworkState reads it, with the caller's metered flag; the
 * network monitor (NetworkMonitor) is one that follows the network (OfferRepository's errorPredicate).
 */
public class NetworkStatus {
    public final boolean connected;
    public final boolean validated;
    public final boolean activeMetered;
    public final boolean notRoaming;
    public final boolean metered;

    public NetworkStatus(boolean connected, boolean validated, boolean activeMetered, boolean notRoaming, boolean metered) {
        this.connected = connected;
        this.validated = validated;
        this.activeMetered = activeMetered;
        this.notRoaming = notRoaming;
        this.metered = metered;
    }

    /** Whether the network is connected now. */
    public boolean isConnected() {
        return connected;
    }
}
