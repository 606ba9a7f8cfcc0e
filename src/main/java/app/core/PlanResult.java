package app.core;

/** How one step of a ConnectionPlan ended: a plan to try next, a failure, or neither when the step succeeded. */
public final class PlanResult {
    public final ConnectionPlan nextPlan;
    public final Throwable failure;

    public PlanResult(ConnectionPlan nextPlan, Throwable failure) {
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}
