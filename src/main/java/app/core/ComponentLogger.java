package app.core;

/** The log of one component, under its tag. */
public final class ComponentLogger {
    private final String logTag;

    public ComponentLogger(String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return logTag;
    }
}
