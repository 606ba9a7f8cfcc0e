package app.core;

/** The request queue that the settings' view model is built with (the DI container resolves it under the name RequestKey). */
public interface RequestQueue {
}
