/*
 * A two-mode suspend lambda over an AccessibilityNode and a PackageKey, with the mode chosen by
 * stateLabel. Mode 0 queries the node's database for the key and returns a sorted copy of the
 * result, and any other mode looks up the key's entry and returns its title. invokeAndResume makes
 * a fresh worker bound to the given continuation and resumes it at once with the unit value.
 */
package app.core;

public final class SuspendFunctionWorker extends SuspendLambdaBase implements SuspendFunction {
    public final PackageKey key;
    public final AccessibilityNode node;
    public final int stateLabel;

    public SuspendFunctionWorker(AccessibilityNode node, PackageKey key, Continuation2 continuation, int i) {
        super(2, continuation);
        this.stateLabel = i;
        this.node = node;
        this.key = key;
    }

    @Override
    public final Object resumeWithValue(Object obj) {
        int i = this.stateLabel;
        PackageKey y = this.key;
        AccessibilityNode node = this.node;
        switch (i) {
            case 0: {
                AppUtils.throwIfFailed(obj);
                // The node's database must be an AppSearchController, or the cast fails.
                return CollectionSorter.sortedCopy(((AppSearchController) node.database).query(y, true));
            }
            default: {
                AppUtils.throwIfFailed(obj);
                AppEntry match = node.findEntry(y);
                // A missing entry or a null title falls back to the key's own value.
                String result = match != null ? match.title : null;
                return result == null ? y.value : result;
            }
        }
    }

    @Override
    public final Continuation2 createCoroutine(Continuation2 continuation, Object obj) {
        PackageKey y1 = this.key;
        AccessibilityNode node = this.node;
        switch(this.stateLabel) {
            case 0:
                // Copies keep the node and key, and any nonzero label becomes 1, which
                // resumeWithValue treats the same way as the original label.
                return new SuspendFunctionWorker(node, y1, continuation, 0);
            default:
                return new SuspendFunctionWorker(node, y1, continuation, 1);
        }
    }

    @Override
    public final Object invokeAndResume(Object obj, Object obj2) {
        int i = this.stateLabel;
        UnitValue e = UnitValue.unitValue;
        switch (i) {
            case 0: {
                ScopeHandle bv = (ScopeHandle) obj;
                Continuation2 y = (Continuation2) obj2;
                // The scope argument is only passed along, since createCoroutine does not use it,
                // and both branches do the same thing.
                return ((SuspendFunctionWorker) createCoroutine(y, bv)).resumeWithValue(e);
            }
            default: {
                ScopeHandle bv = (ScopeHandle) obj;
                Continuation2 y = (Continuation2) obj2;
                return ((SuspendFunctionWorker) createCoroutine(y, bv)).resumeWithValue(e);
            }
        }
    }
}
