package dralalio.launcher.niagarald;

import app.core.AccountRepository;

/**
 * The account settings as the purchase screen follows them (BillingData.settings): the observers that the screen's
 * billing data joins while the screen is started (prefs; attach in onStart, detach in onStop).
 */
public class AppSettings {
    public final AccountRepository.Observers prefs = new AccountRepository.Observers();
}
