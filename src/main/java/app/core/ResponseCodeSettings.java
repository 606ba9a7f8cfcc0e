package app.core;

/** How billing response codes are reported; 0 is the plain mode. */
public final class ResponseCodeSettings {
    public static int mode;

    private ResponseCodeSettings() {
    }
}
