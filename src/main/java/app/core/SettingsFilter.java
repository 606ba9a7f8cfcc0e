/*
 * Collects batches of items and keeps those whose label text contains the query, recording the
 * match position in a SortValue. When onlyMatched is set, a result is kept only if it reports
 * itself as matched.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsFilter implements SuspendCollector {
    public final String query;
    public final boolean onlyMatched;
    public final ArrayList results;

    public SettingsFilter(String query, boolean z, ArrayList arrayList) {
        this.query = query;
        this.onlyMatched = z;
        this.results = arrayList;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        Iterator it = ((ItemBatch) obj).items.iterator();
        while (it.hasNext()) {
            ItemData item = (ItemData) it.next();
            // Items whose label lacks the query give -1 and are dropped before any SearchResult is
            // built.
            int indexOf = StringChecks.indexOf(item.label.getText(), this.query, 0, false, 6);
            if (indexOf != -1) {
                SearchResult result = new SearchResult(item, new SortValue(0, indexOf), this.query);
                if (result.matched || !this.onlyMatched) {
                    // Results accumulate in the caller-supplied list across calls, so each batch
                    // appends rather than replaces.
                    this.results.add(result);
                }
            }
        }
        return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
    }
}
