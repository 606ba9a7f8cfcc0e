package app.core;

/**
 * A shortcut as the system currently publishes it (ActionLambda's shortcut sync matches the stored
 * shortcuts against these): its package, the serial of its user, its id, and its short and long labels.
 */
public interface ShortcutData {
    String getPackage();

    long getUserSerial();

    String getId();

    String getShortLabel();

    CharSequence getLongLabel();
}
