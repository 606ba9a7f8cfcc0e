package app.core;

/**
 * Where the outcome of an asynchronous call goes (a Play services call's completion source, a
 * location request's waiting caller): complete takes the value, or a Failure holding the exception.
 * The icon writer's transaction (IconApplyTask) is handed one with the app model's lookup of an item's
 * current entry (resolver).
 */
public abstract class ResultSink {
    public AccessibilityNode resolver;

    public abstract void complete(Object result);
}
