package app.core;

/** A settings screen's permission: asks for it, and tells whether usage access is granted (a permission requester). */
public interface PermissionHolder {
    void requestPermission();

    Object getHasUsageStatsAccess();

    /**
     * The suspend request that WeakContinuation re-enters, with its two flags; no file shows its body (a guess, BRIEF decision 5): the holder asks for the
     * permission and ends with Unit, so the frame is never suspended.
     */
    default Object runSuspend(Object target, boolean first, boolean second, kotlin.coroutines.Continuation continuation) {
        requestPermission();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * A coordinate typed into the fixed location dialog, read with format (the user's locale); null when the
     * text is not a number as a whole (ThemeUpdateContinuation 1 then marks the field).
     */
    static Float parseCoordinate(PermissionHolder holder, java.text.NumberFormat format, String text) {
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        Number number = format.parse(text.trim(), position);
        if (number == null || position.getIndex() != text.trim().length()) {
            return null;
        }
        return number.floatValue();
    }
}
