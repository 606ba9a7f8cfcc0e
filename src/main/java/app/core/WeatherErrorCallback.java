package app.core;

import dralalio.launcher.weather.NoWeatherDataException;

/** Told when the weather could not be had: the message and the error (DialogActionHandler hands them on). */
public interface WeatherErrorCallback {
    void onError(String message, NoWeatherDataException error);
}
