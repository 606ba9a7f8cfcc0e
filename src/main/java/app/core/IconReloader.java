package app.core;

import kotlinx.coroutines.CoroutineScope;

/** What a shortcut's click reloads the icons through (ValueOperation 1): the scope the load runs in. */
public class IconReloader {
    public final CoroutineScope scope;

    public IconReloader(CoroutineScope scope) {
        this.scope = scope;
    }
}
