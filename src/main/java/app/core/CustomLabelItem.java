package app.core;

/** An item with a label of the user's own; its rename field offers suggestions only when it allows them (DialogAction). */
public interface CustomLabelItem {
    boolean allowsSuggestions();
}
