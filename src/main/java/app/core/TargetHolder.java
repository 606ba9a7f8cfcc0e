package app.core;

import kotlinx.coroutines.CoroutineScope;

/** Holds the scope (targetId) that work for its target is launched in. */
public class TargetHolder {
    public final CoroutineScope targetId;

    public TargetHolder(CoroutineScope targetId) {
        this.targetId = targetId;
    }
}
