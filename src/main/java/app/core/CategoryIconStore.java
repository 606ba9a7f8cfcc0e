package app.core;

/** Where the apps' rendered icons are kept for categorization: the access object of the app categories and their icons. */
public final class CategoryIconStore {
    public final CategoryResolver owner;

    public CategoryIconStore(CategoryResolver owner) {
        this.owner = owner;
    }
}
