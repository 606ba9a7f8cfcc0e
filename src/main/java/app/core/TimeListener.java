package app.core;

/** Told when the time, date or time zone changes, so that what shows the time is brought up to date. */
public interface TimeListener {
    void onTimeChanged();
}
