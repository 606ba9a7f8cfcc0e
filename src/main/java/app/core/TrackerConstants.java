package app.core;

public abstract class TrackerConstants {

    public static final int zero = 0;

    // Registers the tracker tag when the class is loaded.
    static {

        // Runs once, on class initialization; reading the constant zero does not trigger it.
        ResourceHolder2.registerTag("BatteryChrgTracker");

    }

}
