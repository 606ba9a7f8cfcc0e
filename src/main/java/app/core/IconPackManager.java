package app.core;

import android.view.View;

/** Manages the installed icon packs: shows its sheet from a view, and reloads the packs. */
public interface IconPackManager {
    void show(View view, int source);

    void reload();
}
