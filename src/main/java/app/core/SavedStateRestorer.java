/*
 * Supplies a saved-state Bundle in one of two modes chosen by the constructor. Mode 1 registers
 * itself with the SavedStateRegistry under "androidx.savedstate.Restarter" and saves its
 * LinkedHashSet as the "classes_to_restore" string list. Mode 0 wraps a SavedStateSource and
 * returns an empty Bundle.
 */
package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateRestorer implements BundleProvider {

    public final int mode;
    /**
     * Holds a LinkedHashSet in mode 1 or the SavedStateSource in mode 0; saveState casts it by
     * mode.
     */
    public final Object registry;

    public SavedStateRestorer(SavedStateRegistry savedStateRegistry) {
        this.mode = 1;
        this.registry = new LinkedHashSet<>();
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    public SavedStateRestorer(SavedStateSource savedStateSource) {
        this.mode = 0;
        this.registry = savedStateSource;
    }

    @Override // app.core.BundleProvider
    public final Bundle saveState() {
        int i = this.mode;
        Object obj = this.registry;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                // Throws if the source has no component.
                ((SavedStateSource) obj).getComponent().getClass();
                return bundle;
            default:
                FlagEntry[] flagEntryArr = new FlagEntry[0];
                // An empty entry array yields the base bundle before the list is added.
                Bundle restoreBundle = CursorUtils.toBundle(Arrays.copyOf(flagEntryArr, flagEntryArr.length));
                List list = CollectionSorter.toList((LinkedHashSet) obj);
                // putStringArrayList needs an ArrayList, so any other List type is copied.
                restoreBundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                return restoreBundle;
        }
    }
}
