package app.core;

/** The notification dots service as the listener's registry reaches it: the dispatcher of each group's change. */
public interface DotsCallback extends ChangeDispatcher {
}
