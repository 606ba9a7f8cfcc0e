package app.core;

/**
 * A type that CrashlyticsHolder implements: what it holds under its two slots, read as the engine
 * and as the sink it writes through.
 */
public interface EngineSource {
    Engine getEngine();

    CachedResult getDrawableWrapper();
}
