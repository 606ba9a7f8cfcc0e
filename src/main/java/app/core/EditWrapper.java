package app.core;

/** A preference change as the store's update queue takes it (SharedPreferenceStore.updates). */
public final class EditWrapper {
    public final PreferenceEdit edit;

    public EditWrapper(PreferenceEdit edit) {
        this.edit = edit;
    }
}
