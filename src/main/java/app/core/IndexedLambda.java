package app.core;

/**
 * A lambda over captured values, chosen by kind. Kind 6 hands out the manager of a ManagerHost, as
 * TaskRunner's kind 6 does (the app item loader that ActivityListModel takes lazily). The other kinds'
 * callers (DrawOwner, VotingResultsTipCoroutine) are not in the build.
 */
public final class IndexedLambda implements ResultSupplier {
    public final int kind;
    public final Object data;

    public IndexedLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public Object run() {
        switch (kind) {
            case 6:
                return new TaskRunner(6, data).run();
            default:
                throw new UnsupportedOperationException("IndexedLambda kind " + kind);
        }
    }
}
