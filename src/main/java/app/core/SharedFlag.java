package app.core;

/**
 * A flag shared between the parts that set and clear it. Callers read it as active (the sticky usage-event and
 * continue-button flags) or as value (switches, one-shot guards, and whether a calendar query gave any row).
 */
public class SharedFlag {
    public volatile boolean active;
    public boolean value;
}
