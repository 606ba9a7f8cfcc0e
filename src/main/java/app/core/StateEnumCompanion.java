package app.core;

/** Looks a terms version up by its stored code. */
public final class StateEnumCompanion {
    /** The version with this code; null for a null or unknown code. */
    public static StateEnum fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (StateEnum version : StateEnum.values()) {
            if (version.code == code) {
                return version;
            }
        }
        return null;
    }
}
