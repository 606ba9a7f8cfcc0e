package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * Adds nothing to FragmentManager; all behaviour is inherited.
 */
public final class EmptyComponent extends FragmentManager {
}
