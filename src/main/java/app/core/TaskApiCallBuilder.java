package app.core;

/**
 * Builds a call to a Play services API (ActionCallback 11): the features it needs
 * (features) and the method key (dtchK4BRTTa1XErn); build()
 * ends the build and gives the call.
 */
public final class TaskApiCallBuilder {
    public Object features;
    public int dtchK4BRTTa1XErn;

    public static TaskApiCallBuilder dtchK4BRTTa1XErn() {
        return new TaskApiCallBuilder();
    }

    public final TaskApiCallBuilder build() {
        return this;
    }
}
