/*
 * Builds a new instance of one dialog factory class on each create call, choosing the class by the
 * kind fixed at construction; the resolver and parameters are not read.
 */
package app.core;

/** The usage breaker's module's factory definitions (SetupActions 13, kinds 15 to 19): each makes its class new. */
public final class FactoryDefinitions implements InstanceFactory {
    /**
     * Fixed per binding; only 15 to 19 are accepted, and any other value is not rejected until
     * create runs.
     */
    public final int kind;

    public FactoryDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        switch (kind) {
            case 15:
                return new SurveyDialogFactory();
            case 16:
                return new BreakDialogFactory();
            case 17:
                return new FeedbackDialogFactory();
            case 18:
                return new LimitDialogFactory();
            case 19:
                return new ConfirmDialogFactory();
            default:
                // An unknown kind fails at the first request for it, and the message names the
                // kind.
                throw new IllegalStateException("The usage breaker's module has no factory definition " + kind);
        }
    }
}
