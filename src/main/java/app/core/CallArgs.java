package app.core;

/**
 * The arguments that a step of a flow hands on to the call that continues it (CallExecutor.executeWith,
 * ValuePair.second). A step that waits for the user (the first-start screen, the onboarding paywall) keeps
 * them and calls run() once it may go on.
 */
public class CallArgs {
    /** What goes on with the flow from this step; set by the flow that hands the arguments out. */
    public Runnable next;

    /** The run of the flow that handed these arguments out; the step is current while its controller's owner is it. */
    public Object token;

    /** The flow's controller (StartupController compares its owner with the token before it shows its step). */
    public Controller controller = new Controller();

    /** The token under the name OnboardingPaywallController reads it by. */
    public Object getState() {
        return token;
    }

    /** The controller under the name OnboardingPaywallController reads it by. */
    public Controller getHost() {
        return controller;
    }

    /** A flow's controller: owner is the run it is at now. */
    public static class Controller {
        public Object owner;

        /** The owner under the name OnboardingPaywallController reads it by (host.paywallState). */
        public Object getPaywallState() {
            return owner;
        }
    }

    /** Goes on with the flow, once: a second call does nothing. */
    public void run() {
        Runnable continuation = next;
        next = null;
        if (continuation != null) {
            continuation.run();
        }
    }
}
