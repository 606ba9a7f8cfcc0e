package app.core;

/**
 * Holds the selection mode that ActionLambda case 5 sets.
 */
public final class SelectionHolder {
    public SelectionMode selection;
}
