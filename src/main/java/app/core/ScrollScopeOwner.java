package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The owner of a list whose settled-scroll job (ThemeScrollListener kind 0) runs in its scope, listener. */
public final class ScrollScopeOwner {
    public final CoroutineScope listener;

    public ScrollScopeOwner(CoroutineScope listener) {
        this.listener = listener;
    }
}
