package app.core;

/** The sink held in CrashlyticsHolder's first slot (getDrawableWrapper casts it to this class). */
public abstract class CachedResultImpl implements CachedResult {
}
