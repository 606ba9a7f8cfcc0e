package app.core;

import java.util.ArrayList;

/** A folder (pop-up) of the launcher and the items in it, as the app options sheet lists it. */
public final class FolderContents {
    public final AppEntry folder;
    public final ArrayList items;

    public FolderContents(AppEntry folder, ArrayList items) {
        this.folder = folder;
        this.items = items;
    }
}
