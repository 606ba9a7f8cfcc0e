package app.core;

import java.util.List;

/** The store of the home screen's folders (a DI key that the home and dock settings are built with). */
public interface FolderRepository {
    /** The folders and the apps in them (the app options' add-to-category page lists them, AppOptionsTask 0). */
    List<FolderContents> folders();

    /** A new folder that holds app (the page's "Create folder" tile, ActionHandler2 option 4). */
    void create(AppEntry app);

    /** Puts app into folder (the page's tile of that folder, ContactAction). */
    void add(FolderContents folder, AppEntry app);
}
