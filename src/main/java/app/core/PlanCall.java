package app.core;

/** The call whose route plans a PlanSource gives (ObjectHolder's connection finder stops once it is canceled). */
public class PlanCall {
    public volatile boolean canceled;
}
