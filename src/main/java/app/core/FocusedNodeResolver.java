/*
 * Resolves a value from a SuspendOwner according to kind: kind 0 returns the owner's config, and
 * any other kind computes an interval for the owner's query.
 */
package app.core;

public final class FocusedNodeResolver implements Resolver {
    public final int kind;
    public final SuspendOwner owner;
    public FocusedNodeResolver(SuspendOwner owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override public final Object resolve() {
        int kind = this.kind;
        SuspendOwner owner = this.owner;
        switch (kind) {
        case 0: return owner.config;
        default: {
                Query query = owner.query;
                // Returns null while the query's state is disabled; the cast means a query that is
                // not an AnimationEvaluator throws here.
                if (!((AnimationEvaluator) query).state.enabled) return null;
                FocusMode mode = query.getMode();
                // Ordinals 0 to 2 give an interval. A direct mode converts the query itself with
                // no reference node; otherwise the window's focused query is converted relative to
                // this query's node. Ordinal 3 gives null, and any other ordinal is reported and
                // gives null.
                switch (mode.ordinal()) {
                case 0: case 1: case 2:
                    if (mode.isDirect()) return query.toInterval(null);
                    ResponseCallback2 focusOwner2 = (ResponseCallback2)
                        BundleFactory.windowOf(query).getFocusOwner();
                    Query focused = focusOwner2.getFocused();
                    return focused == null ? null : focused.toInterval(BundleFactory.nodeOf(query));
                case 3: return null;
                default:
                    ErrorLog.report();
                    return null;
                }
            }
        }
    }
}
