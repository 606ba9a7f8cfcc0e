package app.core;

import androidx.compose.runtime.State;

/** A reveal that is under way: its progress, from 0 (hidden) to 1 (shown). */
public final class RevealAction {
    public final State progress;

    public RevealAction(State progress) {
        this.progress = progress;
    }
}
