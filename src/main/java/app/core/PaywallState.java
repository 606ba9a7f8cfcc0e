package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The state behind a sheet's image whose tap starts work in its scope (LambdaDispatcher 12). */
public class PaywallState {
    public final CoroutineScope scope;

    public PaywallState(CoroutineScope scope) {
        this.scope = scope;
    }
}
