package app.core;

/**
 * The arguments that a step of a flow hands on to the call that continues it (CallExecutor.executeWith,
 * ValuePair.second). A step that waits for the user (the first-start screen, the onboarding paywall) keeps
 * them and calls run() once it may go on.
 */
public class CallArgs {
    /** What goes on with the flow from this step; set by the flow that hands the arguments out. */
    public Runnable next;

    /** Goes on with the flow, once: a second call does nothing. */
    public void run() {
        Runnable continuation = next;
        next = null;
        if (continuation != null) {
            continuation.run();
        }
    }
}
