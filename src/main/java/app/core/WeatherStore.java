package app.core;

/**
 * The weather's store as the container hands it to WeatherManager (and WeatherSources); no file
 * calls a member of it.
 */
public interface WeatherStore {
}
