package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The prompt that offers an app update; what its buttons do runs in preferences (its scope). */
public class UpdatePrompt {
    public final CoroutineScope preferences;

    public UpdatePrompt(CoroutineScope preferences) {
        this.preferences = preferences;
    }
}
