package app.core;

/**
 * The service type under which the weather repository is handed out (the container binds it; the
 * weather refresh commands cast it to the repository).
 */
public interface WeatherRepository {
}
