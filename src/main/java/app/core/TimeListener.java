package app.core;

/**
 * Told when the time, date or time zone changes, so that what shows the time is brought up to
 * date. Its listeners implement onTimeTick; the time-zone monitor calls onTimeChanged.
 */
public interface TimeListener {
    void onTimeTick();

    default void onTimeChanged() {
        onTimeTick();
    }
}
