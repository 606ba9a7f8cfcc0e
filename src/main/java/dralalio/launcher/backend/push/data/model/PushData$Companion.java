package dralalio.launcher.backend.push.data.model;

/** The companion of a push message's data: one instance, which PushDataCompanionHolder hands out. */
public final class PushData$Companion {
    public static final PushData$Companion INSTANCE = new PushData$Companion();

    private PushData$Companion() {
    }
}
