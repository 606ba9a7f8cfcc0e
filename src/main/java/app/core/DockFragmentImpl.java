package app.core;

/** The DockFragment that the container hands out: the dispatcher that the editor's setup (EditorSetup) takes from it. */
public class DockFragmentImpl implements DockFragment {
    public final Dispatcher dispatcher;

    public DockFragmentImpl(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
