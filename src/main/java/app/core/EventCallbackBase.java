/*
 * Abstract callback receiving an hour count, a UTC display time and a layout handler in onLayout.
 */
package app.core;

public abstract class EventCallbackBase {
    public static final EventCallbackFactory Companion = new EventCallbackFactory();

    public abstract void onLayout(float displayedHourCount, long displayTimeUtc, EventLayoutCallback layoutHandler);
}
