package app.core;

/** A handle on an object that may go away; target is null once it has (LauncherActionLambda asks whether it still has one). */
public class Handle {
    public volatile Object target;

    public Handle(Object target) {
        this.target = target;
    }
}
