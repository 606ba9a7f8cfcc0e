package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The purchase plans screen as OpcodeTask 1 reads it: the scope its launch blocks run in. */
public final class PlansFragment {
    public final CoroutineScope scope;

    public PlansFragment(CoroutineScope scope) {
        this.scope = scope;
    }
}
