package dralalio.launcher.categorization;

import kotlinx.coroutines.CoroutineScope;

/** The category manager that start-up reaches; its start-up work runs in its own scope. */
public class CategoryManagerImpl implements CategoryManager {
    public final CoroutineScope billing;

    public CategoryManagerImpl(CoroutineScope billing) {
        this.billing = billing;
    }
}
