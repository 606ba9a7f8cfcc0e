/*
 * Decides whether two account alert cards should show and builds them. The constructor registers
 * this object with the account context, the purchase manager and shared preferences, then calls
 * refreshAlerts. Session changes, collection changes and changes to the sign-in-again preference
 * key call refreshAlerts again, which passes both alert keys to the subscription hub with this
 * object as their provider. canHandle supplies each key's show condition and buildDialog its card,
 * both branching on the key's ordinal.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherContext;

import java.util.Collection;

public final class AccountStatusNotifier implements BatchActionProvider, ScreenStateListener, SharedPreferences.OnSharedPreferenceChangeListener, AccountChangeListener {
    public final SubscriptionHub accountManager;
    public final ClipboardStore dialogHost;
    public final PurchaseProvider preferencesHost;
    public final AccountProvider niagaraHost;
    public final StyleDefaults userStore;

    public AccountStatusNotifier(SubscriptionHub accountManager, AccountProvider niagaraHost, StyleDefaults userStore, ClipboardStore dialogHost, PurchaseProvider preferencesHost, SharedPreferences sharedPreferences) {
        this.accountManager = accountManager;
        this.niagaraHost = niagaraHost;
        this.userStore = userStore;
        this.dialogHost = dialogHost;
        this.preferencesHost = preferencesHost;
        ((LauncherContext) niagaraHost).accountListeners.add(this);
        ((PurchaseManager) preferencesHost).listeners.add(this);
        // Registration comes after every field is set, and refreshAlerts runs last, because
        // canHandle reads niagaraHost and preferencesHost. The casts above need the concrete
        // LauncherContext and PurchaseManager types.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        refreshAlerts();
    }

    @Override
    public final boolean canHandle(MessageKey messageKey) {
        AccountProvider accountProvider = this.niagaraHost;
        int ordinal = messageKey.ordinal();
        // Only ordinals 4 and 5 are handled; any other key goes to JvmHaltError.unexpectedValue,
        // and the method returns false if that call returns.
        if (ordinal != 4) {
            if (ordinal != 5) {
                JvmHaltError.unexpectedValue(messageKey);
                return false;
            }
            return ((LauncherContext) accountProvider).needsSignInAgain();
        }
        Failure2 session = ((LauncherContext) accountProvider).getSession();
        if (session != null) {
            // A non-null session shows the alert when its status has an issue, or when it is
            // unverified while the purchase is active. For example, hasIssue false, isVerified
            // false and isActive true give true.
            if (session.status.hasIssue || (!session.status.isVerified && ((PurchaseManager) this.preferencesHost).purchaseState.isActive)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onStateChanged(SettingsChangeEvent settingsChangeEvent) {
    }

    @Override
    public final void onCollectionChanged(Collection collection) {
        refreshAlerts();
    }

    public final void refreshAlerts() {
        MessageKey messageKey = MessageKey.NIAGARALD_PRO_ISSUE;
        SubscriptionHub subscriptionHub = this.accountManager;
        subscriptionHub.updateSubscription(messageKey, this);
        subscriptionHub.updateSubscription(MessageKey.NIAGARALD_SIGN_IN_AGAIN, this);
    }

    @Override
    public final TipCard buildDialog(MessageKey messageKey, CardContext cardContext) {
        int ordinal = messageKey.ordinal();
        // Uses the same split as canHandle: ordinal 4 builds the alert-icon card with
        // AccountAlertAction index 0, and ordinal 5 builds the sign-out card with index 1.
        if (ordinal != 4) {
            if (ordinal == 5) {
                return CardBuilder.createCard(cardContext.cardBuilder, cardContext, R.string.account_force_sign_out_error_title, null, 0, R.drawable.ic_ip_act_niagara_pro, null, new AccountAlertAction(this, 1), 220);
            }
            JvmHaltError.unexpectedValue(messageKey);
            return null;
        }
        return CardBuilder.createCard(cardContext.cardBuilder, cardContext, R.string.account_error_title, null, 0, R.drawable.ic_ip_act_alert, null, new AccountAlertAction(this, 0), 220);
    }

    @Override
    public final void onSessionChanged(Failure2 failure2, boolean z) {
        refreshAlerts();
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (Equality.areEqual(str, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN")) {
            refreshAlerts();
        }
    }
}
