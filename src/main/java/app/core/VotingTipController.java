/*
 * Drives the anycon voting-results tip. It decides whether the tip shows and builds its card. It
 * also asks the dispatcher to re-check the tip when completion is signalled or when either of the
 * tip's two preference keys changes. It registers itself with the config's change listeners and
 * the preferences when constructed. Only MessageKey.ANYCON_VOTING_RESULTS is handled; other keys
 * go to Preconditions.require.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class VotingTipController extends VotingResultsTip implements BatchActionProvider, CompletionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final StateHolder state;
    public final EventBus eventBus;
    public final CoroutineScope host;
    public final SubscriptionHub dispatcher;

    public VotingTipController(SharedPreferences preferences, AppConfig2 config, StateHolder state, EventBus eventBus, CoroutineScope host, SubscriptionHub dispatcher) {
        // The tip's repository is the vote's store (its state); the selection is the tip's own.
        super(preferences, state, new VoteSelection());
        this.state = state;
        this.eventBus = eventBus;
        this.host = host;
        this.dispatcher = dispatcher;
        config.changeListeners.add(this);
        // SharedPreferences holds listeners only weakly, so this registration lasts only while the
        // controller is referenced elsewhere.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final boolean shouldShow(MessageKey key) {
        if (key == MessageKey.ANYCON_VOTING_RESULTS) {
            StateHolder holder = this.state;
            // The state is cast to VotingLoader, so any other StateHolder throws
            // ClassCastException here.
            Settings2 settings = ((VotingLoader) holder).settings;
            Boolean showResults = settings.get("anycon_voting_show_results");
            // The setting anycon_voting_show_results must be true, with a missing value counting
            // as false, and at least one entry must be loaded.
            if (!(showResults != null ? showResults.booleanValue() : false) || ((VotingLoader) holder).getEntries().isEmpty()) {
                return false;
            }
            SharedPreferences prefs = this.preferences;
            // The tip then shows only if neither flag is set. Hide-always defaults to true, so
            // with no stored values (dismissed false, hide-always absent) the result is false.
            return (prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", false) || prefs.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", true)) ? false : true;
        }
        Preconditions.require("Failed requirement.");
        return false;
    }

    @Override
    public final void onComplete() {
        // Each completion makes the dispatcher re-evaluate this tip under its key.
        this.dispatcher.updateSubscription(MessageKey.ANYCON_VOTING_RESULTS, this);
    }

    @Override
    public final TipCard createCard(MessageKey key, CardContext cardContext) {
        if (key == MessageKey.ANYCON_VOTING_RESULTS) {
            // The card uses the voting title, the results subtitle, a Show button and the
            // vote-sent icon; both actions take this controller.
            return CardBuilder.build(cardContext.builder, cardContext, 0, CardLayoutFactory.makeLayout(cardContext.context, R.string.concatenation_middot, R.string.anycons_voting_title, R.string.voting_results_subtitle, null, null, 24), R.string.button_show, R.drawable.ic_ip_act_vote_sent, new b.CaseLambda(9, this), new ActionDispatcher8(1, this), 210);
        }
        Preconditions.require("Failed requirement.");
        return null;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Only the two keys read by shouldShow trigger a refresh; changes to other preferences are
        // ignored.
        if (EqualityUtils.areEqual(key, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED") || EqualityUtils.areEqual(key, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS")) {
            this.dispatcher.updateSubscription(MessageKey.ANYCON_VOTING_RESULTS, this);
        }
    }
}
