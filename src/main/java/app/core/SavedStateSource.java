package app.core;

/** The source whose state SavedStateRestorer (mode 0) saves: it holds the component that the state belongs to. */
public interface SavedStateSource {
    Object getComponent();
}
