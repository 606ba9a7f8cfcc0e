package app.core;

/** The reporter that the settings' view model is built with (the DI container resolves it under the name DataCache). */
public interface Reporter {
}
