package dralalio.launcher.niagarald;

import app.core.Failure2;

/** Where the signed-in account's session is read (the pricing overview request sends its key); LauncherContext is one. */
public interface ThemeRepository {
    /** The signed-in session, or null while signed out. */
    Failure2 getCurrent();
}
