package dralalio.launcher.niagarald;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AccountChangeListener;
import app.core.AccountProvider;
import app.core.AnalyticsTracker;
import app.core.AppConfig2;
import app.core.AppListProvider;
import app.core.BackendClient;
import app.core.Failure2;
import app.core.IconTheme2;
import app.core.JsonCodec;
import app.core.SettingsRepository;
import app.core.TransitionSpecs;
import app.core.AppCoroutineScope;

import java.util.ArrayList;

/**
 * The Niagarald account model, handed out as AccountProvider: the signed-in session (null while signed
 * out), the listeners told when it changes, the backend client that account calls go through, and the
 * preferences that hold the ask-to-log-in-again flag (set when the account must sign in again; the
 * sign-out action clears it). It is the app's AccountStore.
 */
public final class LauncherContext extends app.core.AccountStore implements AccountProvider, ThemeRepository {
    static final String ASK_USER_TO_LOG_IN_AGAIN = "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN";

    public final BackendClient backendClient;
    public final SettingsRepository settings;
    public final ArrayList<AccountChangeListener> accountListeners = new ArrayList<>();
    private Failure2 session;

    /**
     * The container's arguments in its order (DefinitionFactory case 21). The first (ConfigHolder.source)
     * is typed loosely until its class builds; no built caller reads it or the other services here.
     * VerifyEmailAction reads the settings for the device id.
     */
    public LauncherContext(Object source, IconTheme2 profiles, AppCoroutineScope scope, JsonCodec codec,
            AppConfig2 remoteConfig, Context context, SharedPreferences kind, BackendClient backendClient,
            SettingsRepository settings, TransitionSpecs workScheduler, AnalyticsTracker analytics, AppListProvider appList) {
        super(context, kind);
        this.backendClient = backendClient;
        this.settings = settings;
    }

    /** The signed-in session, or null while signed out. */
    public final Failure2 getSession() {
        return session;
    }

    /** The signed-in session's token, or null while signed out. */
    public final String getAccessToken() {
        Failure2 session = this.session;
        return session == null ? null : session.session;
    }

    /** The signed-in session, or null while signed out (ThemeRepository: the account a request is made in). */
    @Override
    public final Failure2 getCurrent() {
        return session;
    }

    /** The signed-in account as the support report reads it (its id and licence source): the session. */
    public final Failure2 getNiagaraAccount() {
        return session;
    }

    /** The signed-in account (its e-mail and session token), or null while signed out. */
    @Override
    public final app.core.Account currentAccount() {
        Failure2 session = this.session;
        return session == null ? null : new app.core.Account(session.email, session.session);
    }

    /** The signed-in session's status; all false while signed out. */
    @Override
    public final app.core.SettingsChangeEvent accountSettings() {
        Failure2 session = this.session;
        return session == null ? new app.core.SettingsChangeEvent(false, false, false) : session.status;
    }

    /**
     * Refreshes the signed-in account's user data (RefreshNiagaraldUserDataWorker, when its token is old), from a
     * frame that passes its continuation. No file shows the backend request, so the session stays as it is.
     */
    public final Object refreshUserData(kotlin.coroutines.Continuation<?> continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** Whether the account was asked to sign in again and has not yet done so (a missing flag counts as no). */
    public final boolean needsSignInAgain() {
        return kind.getBoolean(ASK_USER_TO_LOG_IN_AGAIN, false);
    }

    /**
     * Ends the signed-in session, so that the account waits for a new sign-in (the dialogs' sign-out
     * button, PaywallStepCoroutine 1): the listeners are told, with whether an error ended it.
     */
    public final void awaitSignIn(boolean fromError) {
        this.session = null;
        for (AccountChangeListener listener : new ArrayList<>(accountListeners)) {
            listener.onSessionChanged(null, fromError);
        }
    }

    /**
     * Reads the account again after the backend changed it (AcceptRewardsSuspend, once rewards are
     * applied): the listeners are told of the session as it stands, so what shows the account's state
     * checks it again. No file shows an account fetch, so none is made (a guess).
     */
    public final void refreshAccount() {
        Failure2 session = this.session;
        for (AccountChangeListener listener : new ArrayList<>(accountListeners)) {
            listener.onSessionChanged(session, false);
        }
    }

    /**
     * Sets the signed-in session once a sign-in gave one (SuspendBlock 22, on the main thread; the accessor of the
     * session that nothing else sets): the listeners are told of it.
     */
    public static void onFailure(LauncherContext context, Failure2 session) {
        context.session = session;
        for (AccountChangeListener listener : new ArrayList<>(context.accountListeners)) {
            listener.onSessionChanged(session, false);
        }
    }

    /**
     * The compiled suspend call that ThemeQueryContinuation re-enters (its frame carries the state); the
     * step it resumes is not shown by any file, so it ends at once.
     */
    public Object resume(app.core.ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The compiled suspend call that HttpLoadTask re-enters (its frame carries the url, response and failure); no
     * file shows the load, so it ends at once (a guess, as resume).
     */
    public Object fetch(app.core.ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
