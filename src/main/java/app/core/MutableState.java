package app.core;

/**
 * A value that can be read, set and watched (a stored preference, LegacyMigrationPref): each
 * listener is given every new value (ObservableValue keeps its copy with one).
 */
public interface MutableState<T> {
    T getValue();

    void setValue(T value);

    void addListener(ActionHandler listener);
}
