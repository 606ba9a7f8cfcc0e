/*
 * Composable content for a paywall price block. Invoked with the composer and change flags, it
 * shows a pluralized price summary, then a themed section built from the trial flag and the two
 * plan styles, then a notice text, separated by fixed 20 dp and 8 dp gaps. All inputs are fixed at
 * construction and read on each invocation.
 */
package app.core;

import android.content.res.Resources;

import androidx.compose.ui.text.TextStyle;

import dralalio.launcher.R;

public final class PaywallPriceSummary implements SuspendFunction {
    public final String period;
    public final String price;
    public final int quantity;
    public final boolean trialEligible;
    public final PlanStyle primaryStyle;
    public final PlanStyle secondaryStyle;

    public PaywallPriceSummary(
            int quantity,
            String price,
            String period,
            boolean trialEligible,
            PlanStyle primaryStyle,
            PlanStyle secondaryStyle) {
        this.quantity = quantity;
        this.price = price;
        this.period = period;
        this.trialEligible = trialEligible;
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        final ComposerAdapter scopeContext2 = (ComposerAdapter) object;
        int n = (Integer) object2;
        // The low flag bits decide whether this call must draw. When the check fails, the composer
        // skips the group and keeps what it emitted before.
        if (scopeContext2.shouldExecute2(n & 1, (n & 3) != 2)) {
            // quantity both selects the plural form and fills the first format argument, followed
            // by price and period; for example, a quantity of 1 picks the singular form in
            // English.
            String price = ((Resources) scopeContext2.consume(LocalResources.current)).getQuantityString(R.plurals.onboarding_paywall_price_summary, this.quantity, this.quantity, this.price, this.period);
            TextStyle primaryStyle = ((AppTypography) scopeContext2.consume(TextStyleKey.LocalTypography)).titleStyle;
            // Holds the theme's primary color, which is used as the summary's text color.
            long spacing = ((AppColors) scopeContext2.consume(ThemeHolder.LocalColors)).primaryColor;
            ComposeTextsKt.text(price, PaywallBenefitsKt.resourceModifier(4, scopeContext2, 54).then(Palette.primaryTint), spacing, 0L, 0L, new TextOverflowValue(3), 0L, 0, false, 0, 0, primaryStyle, scopeContext2, 0, 130040);
            WorkOperations.addSpacing(scopeContext2, Palette.dp(DpUnits.dp, 20.0f));
            // Both lambdas are passed through DurationMath.cached with fixed keys and the
            // composer. The first receives trialEligible and the primary style, and the second
            // receives the secondary style.
            ThemeColors.apply(DurationMath.cached(-787930343, new StyleHolder(trialEligible, this.primaryStyle, 0), scopeContext2), DurationMath.cached(1027557146, new LambdaDispatcher(2, secondaryStyle), scopeContext2), PaywallBenefitsKt.resourceModifier(5, scopeContext2, 54), scopeContext2, 54);
            WorkOperations.addSpacing(scopeContext2, Palette.dp(DpUnits.dp, 8.0f));
            String string = ButtonLabels.get(R.string.onboarding_paywall_notice, scopeContext2);
            TextStyle secondaryStyle = ((AppTypography) scopeContext2.consume(TextStyleKey.LocalTypography)).bodyStyle;
            // The theme's secondary color, used as the notice's text color.
            long trailingGap = ((AppColors) scopeContext2.consume(ThemeHolder.LocalColors)).secondaryColor;
            ComposeTextsKt.text(string, PaywallBenefitsKt.resourceModifier(6, scopeContext2, 54).then(Palette.primaryTint), trailingGap, 0L, 0L, new TextOverflowValue(3), 0L, 0, false, 0, 0, secondaryStyle, scopeContext2, 0, 130040);
        } else {
            scopeContext2.skipToGroupEnd();
        }
        // Returns Unit.INSTANCE whether or not the content was drawn.
        return Unit.INSTANCE;
    }
}
