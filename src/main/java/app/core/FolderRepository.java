package app.core;

/** The store of the home screen's folders (a DI key that the home and dock settings are built with). */
public interface FolderRepository {
}
