package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The Pro screen's item list as the settings screen holds it: who it belongs to (a FailureState owner
 * means nothing is loaded), the scope its loads run in, and the repository it fetches the items from
 * (BackgroundTaskLambda 5); showItems keeps the fetched items for the list.
 */
public final class ProItemsController {
    public Object owner;
    public Object sessionId;
    public Object source;
    public final List<Object> items = new ArrayList<>();

    public void showItems(Collection<?> fetched) {
        items.clear();
        items.addAll(fetched);
    }
}
