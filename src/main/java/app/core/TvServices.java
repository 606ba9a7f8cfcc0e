package app.core;

/** The services that a TV (a device with the leanback feature) is given instead of Services' fallback sink. */
public final class TvServices {
    public static final TvServices context = new TvServices();

    private TvServices() {
    }
}
