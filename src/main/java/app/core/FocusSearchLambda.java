/*
 * Decides, per element a tree or focus search visits, whether that element is the one being looked
 * for. The label set at construction picks one of two behaviours, and the three captured objects
 * mean something different in each. With label 0 the argument is a drop target: it is stored and
 * the traversal is cancelled once a matching one is found. With any other label the argument is a
 * query, checked against the starting candidate and the root before a predicate is asked.
 */
package app.core;

public final class FocusSearchLambda extends LambdaBase implements ActionFunction {
    public final int label;
    public final Object candidate;
    public final Object focusRoot;
    public final Object callback;

    /**
     * The constructor arguments arrive in the order candidate, focusRoot, callback, and then the
     * label.
     */
    public FocusSearchLambda(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.label = i;
        this.candidate = obj;
        this.focusRoot = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                {
                    FocusCandidate focusCandidate = (FocusCandidate) obj;
                    DropTarget dropTarget = (DropTarget) focusCandidate;
                    TraversalResult traversalResult;
                    // A target matches only if it is among the drag manager's dragged targets and
                    // it passes the hit test for the pointer taken from the callback; the first
                    // match is written into the candidate's selected field.
                    if (((TargetDragContext) NodeOwners.requireOwner((DropTarget) this.focusRoot)
                            .getDragAndDropManager()).draggedTargets.contains(dropTarget) && DropTargetUtils.hitTest(dropTarget,
                            PointerHelper.pointerIdOf((TaskWrapper) this.callback))) {
                        ((SettingsHolder) this.candidate).selected = focusCandidate;
                        traversalResult = TraversalResult.CancelTraversal;
                    } else {
                        traversalResult = TraversalResult.ContinueTraversal;
                    }
                    return traversalResult;
                }
            default:
                {
                    Query query = (Query) obj;
                    boolean matched;
                    // The query the search started from never counts as a match.
                    if (EqualityUtils.areEqual(query, (Query) this.candidate)) {
                        matched = false;
                    } else {
                        // Reaching the root yields a warning and null instead of a Boolean, so
                        // callers see neither true nor false.
                        if (EqualityUtils.areEqual(query, (Query) ((ResponseCallback) this.focusRoot).root)) {
                            Preconditions.warn("Focus search landed at the root.");
                            return null;
                        }
                        matched = (Boolean) ((ActionFunction) this.callback).invoke(query);
                    }
                    return matched;
                }
        }
    }
}
