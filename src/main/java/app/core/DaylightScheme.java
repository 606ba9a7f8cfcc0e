/*
 * A singleton scheme with the id "daylight" whose getScheme always returns the shared DayStyle
 * instance.
 */
package app.core;

public final class DaylightScheme implements CallContext {
    public static final DaylightScheme INSTANCE = new DaylightScheme();
    public static final DayStyle dayStyle = DayStyle.INSTANCE;
    @Override public final Filter getScheme() { return dayStyle; }
    @Override public final String getId() { return "daylight"; }
}
