package app.core;

/**
 * A change of the edited theme's configuration that the editor's setup runs (EditorSetup.scheduleSetup): which
 * setting (kind; 6 is the top padding) and its new value. Run on the setup, it is handed to the setup's
 * dispatcher, where the editor's changes go; no file shows more of that step.
 */
public final class ConfigChange implements ActionHandler {
    public final int kind;
    public final float value;

    public ConfigChange(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object setup) {
        Dispatcher.dispatch(((EditorSetup) setup).dispatcher, this);
        return Unit.INSTANCE;
    }
}
