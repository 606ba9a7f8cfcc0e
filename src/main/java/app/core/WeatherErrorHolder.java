package app.core;

/** Holds the callback that a weather failure is reported to (DialogActionHandler). */
public final class WeatherErrorHolder {
    public final WeatherErrorCallback callback;

    public WeatherErrorHolder(WeatherErrorCallback callback) {
        this.callback = callback;
    }
}
