package app.core;

/** A component with its index (ComponentFactory 19 builds index 0). */
public final class IndexedComponent {
    public final int index;

    public IndexedComponent(int index) {
        this.index = index;
    }
}
