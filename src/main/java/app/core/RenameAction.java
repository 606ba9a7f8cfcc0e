package app.core;

/**
 * The rename dialog's confirm listener (DialogAction 16: kind 3, the RenameTarget, the dialog's error text), called with
 * the dialog, its input layout and its edit text; the dialog closes when it returns true. An app (the target's item's
 * content, CapturedAction 19) takes the text as its own label, which the app repository keeps (an installed app's in
 * its App row, the label under flag 0x20), and the model's lists are told, so the drawer shows it.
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
            String label = EditTextHelper.textOf((android.widget.EditText) editText).trim();
            AppRepository apps = (AppRepository) org.koin.java.KoinJavaComponent.get(AppRepository.class);
            if (app instanceof FilterItem) {
                apps.rename((FilterItem) app, label);
            } else {
                apps.customLabels.put(new IconFile(app.key), label);
            }
            ((LauncherModel) org.koin.java.KoinJavaComponent.get(LauncherModel.class))
                    .notifyDataChanged(null, java.util.Collections.singletonList(app), true);
        }
        return Boolean.TRUE;
    }
}
