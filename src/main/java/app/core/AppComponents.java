package app.core;

import android.content.Context;

/** Provides access to the application context and shared components. */
public interface AppComponents {

    /**
     * Callers reach these five components only through this interface.
     */
    Context getContext();

    ResourceHolder getPreferences();

    RefreshTarget getDirectories();

    ServiceSettings getFontStore();

    FileRefs getStorage();

}
