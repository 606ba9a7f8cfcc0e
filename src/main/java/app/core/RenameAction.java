package app.core;

/**
 * The rename dialog's confirm listener (DialogAction 16: kind 3, the RenameTarget, the dialog's error text), called with
 * the dialog, its input layout and its edit text; the dialog closes when it returns true. An app (the target's item's
 * content, CapturedAction 19) takes the text as its own label, which the app repository keeps for the run (the App
 * table's label under flag 0x20 is where the first commit keeps one, and nothing fills App rows here), and the model's
 * lists are told, so the drawer shows it.
 */
public final class RenameAction implements SuspendFunction3 {
    public final int kind;
    public final RenameTarget target;
    public final String text;

    public RenameAction(int kind, RenameTarget target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object inputLayout, Object editText) {
        Object item = ((LabeledItem) target.item).content;
        // A blank name is refused, as the dialog's check (InputValidator 5) says: the dialog stays open.
        if (StringUtils.isBlank(EditTextHelper.textOf((android.widget.EditText) editText))) {
            return Boolean.FALSE;
        }
        if (item instanceof AppEntry) {
            AppEntry app = (AppEntry) item;
            ((AppRepository) org.koin.java.KoinJavaComponent.get(AppRepository.class)).customLabels
                    .put(new IconFile(app.key), EditTextHelper.textOf((android.widget.EditText) editText).trim());
            LauncherModel model = (LauncherModel) org.koin.java.KoinJavaComponent.get(LauncherModel.class);
            for (DataChangeListener listener : new java.util.ArrayList<>(model.dataListeners)) {
                listener.onDataChanged(null, java.util.Collections.emptyList(), java.util.Collections.singletonList(app),
                        java.util.Collections.emptyList(), java.util.Collections.emptyList(), true);
            }
        }
        return Boolean.TRUE;
    }
}
