package app.core;

public abstract class AbstractDispatcher {
    /**
     * One shared DispatcherDefaults instance, created when the class loads.
     */
    public static final DispatcherDefaults defaultInstance = new DispatcherDefaults();

    public abstract void process(Task task);

    // Does nothing by default; subclasses may override.
    public void handle(Request request) {
    }
}
