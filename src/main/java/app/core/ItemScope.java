package app.core;

import android.content.Context;

/** What a list item's clicks run in (ClickActionHandler2 1 and 2): its coroutine scope and its context. */
public class ItemScope {
    public final CoroutineScope scope;
    public final Context context;

    public ItemScope(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }
}
