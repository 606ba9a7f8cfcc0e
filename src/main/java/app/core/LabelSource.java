package app.core;

/**
 * Gives the labels and display names of apps by package name; a list's source (ShortcutDataSource) also gives
 * their icons, where their labels come from and the stored path of an item, and the icon pack section asks it
 * which label an entry is shown under and what a label stands for. A source answers what it holds; the rest
 * answers nothing.
 */
public interface LabelSource {

    String getLabel(String packageName);

    CharSequence getDisplayName(String key);

    /** The icon of a package (a compiled suspend call: the continuation last); null when the source has none. */
    default Object loadIcon(String packageName, ResolvableSource cont) {
        return null;
    }

    /** Where the labels and paths come from. */
    default MediaStore2 getSource() {
        return null;
    }

    /** The catalog of the profile the source is for. */
    default AppCatalogHandle getProfile() {
        return null;
    }

    /** The stored path of item, or null when it has none. */
    default String getPath(AppEntry item) {
        return null;
    }

    /** The label that entry is shown under (its key), or null when it has none of its own (IconPackSection). */
    default String findLabel(AppEntry entry) {
        return null;
    }

    /** What the label stands for, or null when it stands for nothing known. */
    default String resolveLabel(String label) {
        return null;
    }

    /** The icon pack that a pack source has selected (IconPackSection's current tile); null from a source without one. */
    default IconPackOption currentPack() {
        return null;
    }

    /** What value names in the source (an entry that a search found), or null when it names nothing. */
    default Object findComponent(String value) {
        return null;
    }

    /** Where the source's drawables are searched by name; a source without a search finds nothing. */
    default FolderSearch scope() {
        return FolderSearch.NONE;
    }
}
