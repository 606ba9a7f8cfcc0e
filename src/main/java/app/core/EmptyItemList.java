package app.core;

/** The empty list, under the type that a notification's item lists take. */
public final class EmptyItemList extends EmptyList {

    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {
    }
}
