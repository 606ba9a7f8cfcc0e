package app.core;

import androidx.savedstate.SavedStateRegistry;

/** A provider of saved state: AndroidX's SavedStateRegistry.SavedStateProvider under the name its implementers use. */
public interface BundleProvider extends SavedStateRegistry.SavedStateProvider {
}
