package app.core;

/**
 * How a value is saved and restored (a saver): saver turns it into what is stored, restorer turns
 * that back into the value.
 */
public final class SpecPair {
    public final Object saver;
    public final ActionHandler restorer;

    public SpecPair(Object saver, ActionHandler restorer) {
        this.saver = saver;
        this.restorer = restorer;
    }
}
