package app.core;

/** The strings that a state holds now (MoodAppState.strings). */
public final class StringsSnapshot {
    public Object value;
}
