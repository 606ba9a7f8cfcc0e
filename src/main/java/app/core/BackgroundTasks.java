package app.core;

/** The DI container's type of the search-gesture policy (SearchGesturePolicy). */
public interface BackgroundTasks {
}
