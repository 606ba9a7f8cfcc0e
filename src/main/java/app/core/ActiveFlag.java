package app.core;

/**
 * A flag that a dialog, sheet or callback shares with the code that made it, so that a choice or an
 * event seen later can be read back (what a captured Kotlin var is). Callers read it as active
 * (the sticky usage-event and continue-button flags) or as value (switches and one-shot guards).
 */
public class ActiveFlag extends SharedFlag {
    public boolean value;
}
