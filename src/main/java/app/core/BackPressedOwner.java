package app.core;

/**
 * The owner of a back-press dispatcher that a view tree is tagged with: AndroidX's
 * OnBackPressedDispatcherOwner.
 */
public interface BackPressedOwner extends androidx.activity.OnBackPressedDispatcherOwner {
}
