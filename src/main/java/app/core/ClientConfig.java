package app.core;

/** The settings an API client is made with (LocationClient's fifth argument): the looper its callbacks run on. */
public class ClientConfig {
    public final android.os.Looper looper;

    public ClientConfig(android.os.Looper looper) {
        this.looper = looper;
    }
}
