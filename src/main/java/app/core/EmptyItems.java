package app.core;

/** The shared immutable empty list under the name EmptyItems. */
public final class EmptyItems extends EmptyList {

    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }
}
