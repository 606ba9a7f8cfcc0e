package app.core;

/** Holds the network client whose settings a "no network" dialog opens (TaskDispatcher3). */
public class ApiHolder {
    public final NetworkClient network;

    public ApiHolder(NetworkClient network) {
        this.network = network;
    }
}
