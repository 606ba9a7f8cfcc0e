/*
 * Two shared continuations chosen by kind. Kind 0 (COMPLETED) throws IllegalStateException from
 * both resumeWith and getContext, using its toString text as the message. Any other kind (NO_OP)
 * drops each result and reports the empty execution context.
 */
package app.core;

public final class CompletedContinuation implements Continuation2 {
    public static final CompletedContinuation COMPLETED;
    public static final CompletedContinuation NO_OP;
    public final int kind;

    static {
        COMPLETED = new CompletedContinuation(0);
        NO_OP = new CompletedContinuation(1);
    }

    public CompletedContinuation(int kind) {
        this.kind = kind;
    }

    private final void ignoreResult(Object result) {}

    @Override
    public final void resumeWith(Object result) {
        // Only kind 0 rejects a resume; every other kind returns without using the result.
        switch (kind) {
            case 0:
                throw new IllegalStateException(this.toString());
            default:
                break;
        }
    }

    @Override
    public final ExecutionContext getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException(this.toString());
            default:
                return EmptyExecutionContext.INSTANCE;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
