package app.core;

/** A category header between the rows of a settings screen: a title only. */
public class CategoryItem extends MenuItemHolder {
    public CategoryItem(String key) {
        super(key);
    }
}
