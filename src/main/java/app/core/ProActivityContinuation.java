/*
 * Suspension frame that resumes getFairPricesItem on the outer screen items; its public fields
 * hold the resumed result and other working values.
 */
package app.core;

import android.text.SpannableStringBuilder;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.io.IOException;

public final class ProActivityContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public BenefitCategory completion;
    public BenefitMode mode;
    public int state;
    public SpannableStringBuilder builder;
    public PurchaseProActivity activity;
    public final PurchaseScreenItems this$0;

    public ProActivityContinuation(PurchaseScreenItems outer, SuspendFrame parent) {
        super(parent);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Sets the sign bit of state before calling back into getFairPricesItem with null and this
        // frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getFairPricesItem(null, this);
    }
}
