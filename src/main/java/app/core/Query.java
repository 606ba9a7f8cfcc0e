package app.core;

/** A focus target: a node of a modifier node chain that can take focus (SlotCallback and FocusSearchLambda visit them). */
public abstract class Query extends AnimationEvaluator {
    /** Reads its focus state again after the focus changed around it; a target that keeps none has nothing to do. */
    public void refresh() {
    }

    /** Its focus state; a target that keeps none is Inactive. */
    public QueryState getState() {
        return QueryState.Inactive;
    }
}
