package app.core;

import android.view.inputmethod.InputMethodManager;

import android.view.ViewGroup;

/**
 * Marks the activities that host the app's screens (ActivityBase), and gives the container that
 * their overlay screens go into.
 */
public interface ActivityHost {
    ViewGroup getContentContainer();

    /** The keyboard service of the activity (ActivityBase's; an overlay's text input shows and hides the keyboard). */
    InputMethodManager getInputMethodManager();
}
