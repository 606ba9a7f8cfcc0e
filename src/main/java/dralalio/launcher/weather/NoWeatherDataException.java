package dralalio.launcher.weather;

/** No weather data is available (not fetched yet, no location, cache cleared). */
public class NoWeatherDataException extends RuntimeException {
    public NoWeatherDataException(String message) {
        super(message);
    }

    /** No weather data because the fetch failed with cause (the server could not be reached or refused). */
    public NoWeatherDataException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
