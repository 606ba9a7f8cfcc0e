package app.core;

/**
 * Builds a call to a Play services API (ActionCallback 11): the features it needs
 * (UJxApQhGTDhAVccm1OJKOzksr736) and the method key (dtchK4BRTTa1XErn); CNgszdRYJt5id8JyAvJCfEG
 * ends the build and gives the call.
 */
public final class ik7WVQrUfAGh6bE {
    public Object UJxApQhGTDhAVccm1OJKOzksr736;
    public int dtchK4BRTTa1XErn;

    public static ik7WVQrUfAGh6bE dtchK4BRTTa1XErn() {
        return new ik7WVQrUfAGh6bE();
    }

    public final ik7WVQrUfAGh6bE CNgszdRYJt5id8JyAvJCfEG() {
        return this;
    }
}
