package app.core;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Gives the route plans of one call (OkHttp 5's RoutePlanner, which OkHttp 4.12 lacks; ObjectHolder's connection
 * finder tries them in turn). Plans that a connect attempt defers come before new ones.
 */
public abstract class PlanSource implements SecondaryResource {
    public final PlanCall call;
    public final ArrayDeque<ConnectionPlan> deferredPlans = new ArrayDeque<>();

    protected PlanSource(PlanCall call) {
        this.call = call;
    }

    public ConnectionPlan nextPlan() throws IOException {
        ConnectionPlan deferred = deferredPlans.pollFirst();
        return deferred != null ? deferred : planNew();
    }

    /** A plan for the next route. */
    protected abstract ConnectionPlan planNew() throws IOException;

    /** Whether another plan remains after failed (null when the last attempt failed). */
    public boolean hasMore(ConnectionPlan failed) {
        return !deferredPlans.isEmpty() || hasMoreRoutes();
    }

    protected abstract boolean hasMoreRoutes();
}
