package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryController;

/** What owns saved state: its registry, which restores a saved bundle (EmojiTask kind 1). */
public class StateHost {
    public final Registry registry;

    public StateHost(SavedStateRegistryController controller) {
        this.registry = new Registry(controller);
    }

    /** The saved-state registry, restored through AndroidX's controller. */
    public static final class Registry {
        public final SavedStateRegistryController controller;

        public Registry(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void restore(Bundle savedState) {
            controller.performRestore(savedState);
        }
    }
}
