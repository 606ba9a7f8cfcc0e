package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ConnectOptions without declaring any members of its own. Also the paywall's remembered
 * do-nothing callback (PaywallBenefitsKt's defaulted onConfirm/onDismiss), built with its lambda id.
 */
public final class NoOpAction implements ConnectOptions, Function0<Unit> {
    public NoOpAction() {
    }

    public NoOpAction(int id) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
