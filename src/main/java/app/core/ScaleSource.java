package app.core;

import androidx.compose.runtime.State;

/** Where a reveal reads its full scale from: a Compose state of a float (DialogAction scales its target by it). */
public final class ScaleSource {
    public final State scale;

    public ScaleSource(State scale) {
        this.scale = scale;
    }
}
