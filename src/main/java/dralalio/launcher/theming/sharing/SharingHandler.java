package dralalio.launcher.theming.sharing;

import app.core.Continuation2;

/** Shares a theme; a suspending call that resumes its frame (SharingContinuation) with the outcome. */
public interface SharingHandler {
    Object share(Object theme, Continuation2 continuation);
}
