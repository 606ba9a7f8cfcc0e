package app.core;

/** Where a section's item editor is shown once made (LoadItemsCoroutine attaches it). */
public interface ItemHost {
    void attach(ItemEditor editor);
}
