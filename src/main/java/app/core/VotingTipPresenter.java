/*
 * Decides whether to show a voting tip card, and builds it, for the single message key
 * ANYCON_VOTING_NOTICE. The tip shows only when the vote store reports a positive count, the
 * region passes PackageNameValidator, the tip has not been dismissed, and no vote is recorded here
 * or on another device. The constructor registers the presenter for preference changes and adds it
 * to the backend's change listeners. A change to the dismissal preference, or onComplete, hands
 * the notice back to the subscription hub.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class VotingTipPresenter implements NotificationCallback, SharedPreferences.OnSharedPreferenceChangeListener, CompletionListener {
    public final CoroutineScope settings;
    public final SharedPreferences prefs;
    public final Subscribable regionSource;
    public final StateHolder voteStore;
    public final ListenerHub listenerHub;
    public final SubscriptionHub subscriptionHub;

    /**
     * The backend is used only to register this presenter and is not kept.
     */
    public VotingTipPresenter(CoroutineScope settings, SharedPreferences prefs, AppConfig2 backend, Subscribable regionSource, StateHolder voteStore, ListenerHub callback, SubscriptionHub subscriptionHub) {
        this.settings = settings;
        this.prefs = prefs;
        this.regionSource = regionSource;
        this.voteStore = voteStore;
        this.listenerHub = callback;
        this.subscriptionHub = subscriptionHub;
        prefs.registerOnSharedPreferenceChangeListener(this);
        backend.changeListeners.add(this);
    }

    @Override // app.core.NotificationCallback
    public final boolean shouldShow(MessageKey key) {
        // Any other key fails the requirement check, and false is returned only if that check does
        // not throw.
        if (key != MessageKey.ANYCON_VOTING_NOTICE) {
            Preconditions.require("Failed requirement.");
            return false;
        }
        // voteStore and regionSource are cast to concrete types, so they must be a
        // VotingRepository and an ActionController.
        VotingRepository repository = (VotingRepository) this.voteStore;
        if (repository.getAnyconCount() <= 0L) {
            return false;
        }
        ActionController source = (ActionController) this.regionSource;
        String region = source.getRegion();
        if (!PackageNameValidator.isValid(region) || this.prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", false)) {
            return false;
        }
        // Only shown while the user has not voted on this or another device
        SharedPreferences votePrefs = repository.prefs;
        String votes = votePrefs.getString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "");
        // A null votes string counts as no votes, the same as an empty one.
        return !votePrefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE", false) && (votes == null || votes.length() == 0);
    }

    @Override // app.core.CompletionListener
    public final void onComplete() {
        // The notice key and this callback are passed to the subscription hub again.
        this.subscriptionHub.updateSubscription(MessageKey.ANYCON_VOTING_NOTICE, this);
    }

    @Override // app.core.NotificationCallback
    public final TipCard createView(MessageKey key, CardContext context) {
        // As in shouldShow, only the voting notice key is accepted.
        if (key != MessageKey.ANYCON_VOTING_NOTICE) {
            Preconditions.require("Failed requirement.");
            return null;
        }
        CardBuilder cardBuilder = context.builder;
        Context androidContext = context.androidContext;
        // The card's title joins three string resources; it adds a learn-more button and the vote
        // icon, and both callback objects are built around this presenter.
        return CardBuilder.build(cardBuilder, context, 0, CardLayoutFactory.createTitle(androidContext, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.now_live, null, null, 24), R.string.button_learn_more, R.drawable.ic_ip_act_vote, new b.CaseLambda(10, this), new ActionDispatcher8(2, this), 210);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the dismissal key triggers an update, so other preference changes, including a null
        // key, are ignored.
        if (EqualityUtils.areEqual(key, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED")) {
            this.subscriptionHub.updateSubscription(MessageKey.ANYCON_VOTING_NOTICE, this);
        }
    }
}
