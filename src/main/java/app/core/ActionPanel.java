package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A panel whose list row starts its action in the panel's scope (LambdaDispatcher 21). */
public class ActionPanel {
    public final CoroutineScope scope;

    public ActionPanel(CoroutineScope scope) {
        this.scope = scope;
    }
}
