package app.core;

/**
 * Told by the account model (dralalio.launcher.niagarald.LauncherContext, through its accountListeners)
 * when the signed-in session changes; the session is null once signed out.
 */
public interface AccountChangeListener {
    void onSessionChanged(Failure2 session, boolean isFromError);
}
