package app.core;

import android.view.ViewGroup;

/**
 * Marks the activities that host the app's screens (ActivityBase), and gives the container that
 * their overlay screens go into.
 */
public interface ActivityHost {
    ViewGroup getContentContainer();
}
