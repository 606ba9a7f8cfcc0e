/*
 * Four shared FlaggedValue constants, pairing either ResourceHolder2.value or null with each flag:
 * false for the NO constants, true for ALL.
 */
package app.core;

public abstract class TriBoolean {
    public static final FlaggedValue NO_VALUE_FROM = new FlaggedValue(ResourceHolder2.value, false);

    public static final FlaggedValue ALL_VALUE_FROM = new FlaggedValue(ResourceHolder2.value, true);

    public static final FlaggedValue NO_VALUE = new FlaggedValue(null, false);

    public static final FlaggedValue ALL_VALUE = new FlaggedValue(null, true);
}
