package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The dismiss action of a tip card, given the card. Kind 9 dismisses the voting-results tip of a
 * VotingTipController for good (dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED), which
 * the controller hears and takes the tip away.
 */
public final class ActionInvoker implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public ActionInvoker(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object card) {
        switch (kind) {
            case 9:
                ((VotingTipController) owner).preferences.edit()
                        .putBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                        .apply();
                return Unit.INSTANCE;
            default:
                ErrorLog.report();
                return null;
        }
    }
}
