package app.core;

/**
 * A shape tile's pick on the Anycons shape sheet (AnyconsDialogContinuation 3, kind 2): when the tile becomes checked
 * with another shape than the sheet's setting holds, the setting takes the shape and the sheet's previews (when it
 * has any) load again, as the style options do (StateDispatchAction 0-5).
 */
public final class ShapeSelectAction implements SuspendFunction3 {
    public final SettingsHolder settings;
    public final IconCallback shape;
    public final IconDialogAdapter adapter;
    public final int kind;

    public ShapeSelectAction(SettingsHolder settings, IconCallback shape, IconDialogAdapter adapter, int kind) {
        this.settings = settings;
        this.shape = shape;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object source, Object argument) {
        SettingsState state = (SettingsState) settings;
        if (((Boolean) argument).booleanValue() && state.value != shape) {
            state.value = shape;
            SmallImageViewHolder sheet = (SmallImageViewHolder) receiver;
            sheet.clearSelections();
            if (adapter != null) {
                CoroutineLauncher.launch(sheet.coroutineScope, null, 0, new SelectionTask(adapter, sheet, null, 7), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
