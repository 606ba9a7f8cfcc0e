package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The dismiss action of a tip card, given the card. Kind 10 dismisses the Anycons voting tip of a
 * VotingTipPresenter for good (dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED), which the
 * presenter hears and takes the tip away.
 */
public final class TipFunction implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public TipFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object card) {
        switch (kind) {
            case 10:
                ((VotingTipPresenter) owner).prefs.edit()
                        .putBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                        .apply();
                return Unit.INSTANCE;
            default:
                ErrorLog.report();
                return null;
        }
    }
}
