package app.core;

import android.os.Bundle;

/** Restores a saved bundle into its host's registry once (EmojiTask kind 1 clears it afterwards). */
public final class StateRestoreTask {
    public final StateHost host;
    public Bundle savedState;

    public StateRestoreTask(StateHost host, Bundle savedState) {
        this.host = host;
        this.savedState = savedState;
    }
}
