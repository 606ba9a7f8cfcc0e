package app.core;

/**
 * A benefit row of the onboarding paywall: its icon, title and summary resources (the paywall's role of
 * the name BenefitItem, which the purchase screen's tiles keep).
 */
public final class PaywallBenefit {
    public final int icon;
    public final int title;
    public final int summary;

    public PaywallBenefit(int icon, int title, int summary) {
        this.icon = icon;
        this.title = title;
        this.summary = summary;
    }
}
