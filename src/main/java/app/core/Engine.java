package app.core;

/** The engine that an EngineSource holds (CrashlyticsHolder.getEngine). Its callers read no member of it. */
public interface Engine {
}
