/*
 * Caches a MutableState's value. Writes update the cache and then the state, and a ValueListener
 * registered at construction receives the state's later changes.
 */
package app.core;

public final class ObservableValue extends BindingModuleInstaller {

    public Object current;

    public final MutableState source;

    public final DialogCallback2 sink;

    public ObservableValue(MutableState state, DialogCallback2 callback) {
        this.source = state;
        this.sink = callback;
        // The cache is seeded before listening, so getValue is valid right after construction.
        this.current = state.getValue();
        state.addListener(new ValueListener(6, this));
    }

    @Override
    public final Object getValue() {
        return this.current;
    }

    @Override
    public final void setValue(Object value) {
        this.current = value;
        this.source.setValue(value);
    }
}
