package app.core;

/** Where the labels and paths of a list's items come from (a LabelSource's source; a toast's action). */
public interface MediaStore2 {
    /** The drawable that a component's name (a path) is drawn with, or null when the source has none. */
    default String labelFor(String path) {
        return null;
    }

    /** The drawable of a component, or null. */
    default String componentLabel(android.content.ComponentName component) {
        return null;
    }

    /** The drawable of a component under the name the app icon loader's entry search reads it by (AppIconLoader). */
    default String matcher(android.content.ComponentName component) {
        return componentLabel(component);
    }

    /** The package whose stored custom icons the source offers, under the name AppIconLoader reads it by. */
    default String currentPackageName() {
        return storageRoot();
    }

    /** The drawable that stands first among the results (the source's root), or null. */
    default String rootPath() {
        return null;
    }

    /** The package whose stored custom icons the source offers, or null. */
    default String storageRoot() {
        return null;
    }

    /** The drawable of the entry name (AbstractComponentResolver.dispatch), as {@link #labelFor} gives it. */
    default Object fetch(String name, AppResourceSource source, int size, AppActionKeymap keymap, boolean isAction) {
        return labelFor(name);
    }
}
