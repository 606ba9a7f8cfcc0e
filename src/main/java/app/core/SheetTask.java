package app.core;

/**
 * A call to a Play services API as its client builds it (LocationClient): the call that runs it and the
 * key of the API method, set on a builder and then built into the call handed to the client's submit.
 * (EmojiTask 25 names Material's side-sheet settling tracker so too; that role reads the library's
 * private state and is not written.)
 */
public final class SheetTask {
    /** What runs the call against the service. */
    public Object call;
    /** The API method's key. */
    public int methodKey;

    public static SheetTask builder() {
        return new SheetTask();
    }

    /** The call as built: this description, which the client submits. */
    public SheetTask build() {
        return this;
    }
}
