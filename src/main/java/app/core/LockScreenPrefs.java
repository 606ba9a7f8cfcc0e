package app.core;

/**
 * The lock screen action's holder as its pro dialog (b.CaseLambda 14) reads it: the service its purchase button
 * is built from (a ProPurchaseController, handed out as a ClipboardStore), under the name that dialog reads.
 */
public final class LockScreenPrefs {
    public final ClipboardStore autoDismiss;

    public LockScreenPrefs(ClipboardStore autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
