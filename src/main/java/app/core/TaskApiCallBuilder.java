package app.core;

/**
 * Builds a call to a Play services API (ActionCallback 11): the features it needs
 * (features) and the method key (methodKey); build()
 * ends the build and gives the call.
 */
public final class TaskApiCallBuilder {
    public Object features;
    public int methodKey;

    public static TaskApiCallBuilder builder() {
        return new TaskApiCallBuilder();
    }

    public final TaskApiCallBuilder build() {
        return this;
    }
}
