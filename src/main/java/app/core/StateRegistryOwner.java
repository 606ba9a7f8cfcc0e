package app.core;

/**
 * The owner of the saved-state registry that a view tree is tagged with: AndroidX's
 * SavedStateRegistryOwner.
 */
public interface StateRegistryOwner extends androidx.savedstate.SavedStateRegistryOwner {
}
