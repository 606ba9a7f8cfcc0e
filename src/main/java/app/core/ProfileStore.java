package app.core;

import java.util.List;

/** The database store of profile data: the components that the app list leaves out. */
public interface ProfileStore extends CatalogStore {
    List loadProfile();
}
