package app.core;

/**
 * The confirm button of a privacy warning (PrivacyPageAction 3, kind 1: "I understand" on turning app categorization
 * off), clicked as (dialog, view, continuation): app categorization is turned off.
 */
public final class ConfirmListener implements SuspendFunction3 {
    public final PrivacyController owner;
    public final int kind;

    public ConfirmListener(PrivacyController owner, Continuation2 completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create(Object dialog, Object view, Object continuation) {
        owner.setAppCategorizationEnabled(false);
        return Unit.INSTANCE;
    }
}
