package app.core;

/**
 * Version of the accepted terms: V1 when none or an unknown one was stored, V2 the current one. Callers compare
 * versions by order. code is the stored value; tosVersion and ppVersion are the terms-of-service and privacy-policy
 * document versions that the version stands for.
 */
public enum StateEnum {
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

    public int getTosVersion() {
        return tosVersion;
    }

    public int getPpVersion() {
        return ppVersion;
    }
}
