package app.core;

/** The action that sets the mood categories from the given strings. */
public final class UpdateCategoriesAction {
    public final Object value;

    public UpdateCategoriesAction(Object value) {
        this.value = value;
    }
}
