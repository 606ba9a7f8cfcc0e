package app.core;

/** A service that the DI container hands out under this type (SuspendRunner implements it); its callers call none of its members. */
public interface DisplayMetricsProvider {
}
