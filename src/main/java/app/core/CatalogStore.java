package app.core;

/** What an icon pack's category stream reads the pack from: its package (PackageInfo; ObservableFactory hands it to SuspendTask 4). */
public interface CatalogStore {
}
