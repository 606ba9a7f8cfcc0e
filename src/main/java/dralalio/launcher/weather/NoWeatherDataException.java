package dralalio.launcher.weather;

/** No weather data is available (not fetched yet, no location, cache cleared). */
public class NoWeatherDataException extends RuntimeException {
    public NoWeatherDataException(String message) {
        super(message);
    }
}
