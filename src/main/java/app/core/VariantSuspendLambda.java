/*
 * Each instance runs one of seven small bodies chosen by variant. invoke builds a fresh instance
 * for the same variant with the given completion and runs its body at once with Unit. Each body
 * first passes result to AppUtils.throwIfFailed, then returns Unit, Boolean.FALSE or a transparent
 * ColorDrawable.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;

/**
 * Several small suspend lambdas in one class; {@link #variant} selects the body.
 */
public final class VariantSuspendLambda extends SuspendLambdaBase implements SuspendFunction3 {
    public final int variant;

    /**
     * arity goes to the superclass; every instance made in invoke uses 3, matching its three
     * parameters.
     */
    public VariantSuspendLambda(int arity, int variant, Continuation2 completion) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                AppUtils.throwIfFailed(result);
                return unit;
            case 1:
                AppUtils.throwIfFailed(result);
                return unit;
            case 2:
                AppUtils.throwIfFailed(result);
                // Only variant 2 has a side effect: it logs the notif_dialog_neutral event.
                Analytics2.logEvent$default(AnalyticsEvent.Companion, "notif_dialog_neutral");
                return unit;
            case 3:
                AppUtils.throwIfFailed(result);
                return Boolean.FALSE;
            case 4:
                AppUtils.throwIfFailed(result);
                return unit;
            case 5:
                AppUtils.throwIfFailed(result);
                // Color 0 has zero alpha, so the drawable is fully transparent.
                return new ColorDrawable(0);
            default:
                AppUtils.throwIfFailed(result);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        VariantSuspendLambda variantSuspendLambda;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                variantSuspendLambda = new VariantSuspendLambda(3, 0, (Continuation2) completion);
                break;
            case 1:
                variantSuspendLambda = new VariantSuspendLambda(3, 1, (Continuation2) completion);
                break;
            case 2:
                variantSuspendLambda = new VariantSuspendLambda(3, 2, (Continuation2) completion);
                break;
            case 3:
                ((Number) first).getClass();
                variantSuspendLambda = new VariantSuspendLambda(3, 3, (Continuation2) completion);
                break;
            case 4:
                variantSuspendLambda = new VariantSuspendLambda(3, 4, (Continuation2) completion);
                break;
            case 5:
                // Returns directly instead of through the shared call below; the result is the
                // same.
                return new VariantSuspendLambda(3, 5, (Continuation2) completion).invokeSuspend(unit);
            // default covers variant 6 and any other value.
            default:
                ((PositionFormatter) second).getClass();
                variantSuspendLambda = new VariantSuspendLambda(3, 6, (Continuation2) completion);
                break;
        }
        return variantSuspendLambda.invokeSuspend(unit);
    }
}
