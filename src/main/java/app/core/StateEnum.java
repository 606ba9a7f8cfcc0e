package app.core;

/**
 * Version of the accepted terms: V1 when none or an unknown one was stored, V2 the current one. Callers compare
 * versions by order. code is the stored value; tosVersion and ppVersion are the terms-of-service and privacy-policy
 * document versions that the version stands for. The version to migrate to is also what the accept-new-terms dialog
 * shows (DialogActionHandler 19) and the analytics opt-in sheet's terms (ActionLambda 24).
 */
public enum StateEnum implements TermsDialog {
    V1(1, 1, 1),
    V2(2, 2, 2);

    public static final StateEnumCompanion Companion = new StateEnumCompanion();

    public final int code;
    public final int tosVersion;
    public final int ppVersion;

    StateEnum(int code, int tosVersion, int ppVersion) {
        this.code = code;
        this.tosVersion = tosVersion;
        this.ppVersion = ppVersion;
    }

    /**
     * When these terms changed, for the accept-new-terms dialog (DialogActionHandler 19): no file gives the day, so the
     * remote config's value under changedDateKey does (epoch days); without it the day is 0.
     */
    public final long changedEpochDay = 0L;
    public final String changedDateKey = "terms_migration_target_changed_date";

    /** The read-more link of the changes, which only a version 3 of the terms has (DialogActionHandler 19): none here. */
    public String getLabel() {
        return null;
    }

    public int getTosVersion() {
        return tosVersion;
    }

    public int getPpVersion() {
        return ppVersion;
    }
}
