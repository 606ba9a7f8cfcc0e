package app.core;

/** The engine held in CrashlyticsHolder's second slot (getEngine casts it to this class). */
public class EngineImpl implements Engine {
}
