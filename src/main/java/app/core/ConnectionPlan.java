package app.core;

/**
 * One way to reach a call's server (OkHttp 5's RoutePlanner.Plan, which OkHttp 4.12 lacks): a plan that is not
 * ready connects in two steps, each giving a follow-up plan or a failure, and complete hands out the connection.
 */
public interface ConnectionPlan {
    boolean isReady();

    PlanResult connect();

    PlanResult finishConnect();

    ConnectionHandle complete();
}
