package app.core;

/**
 * An event handed to an EventDispatcher2 (DetailsDialogEventHandler shows the options dialog for it):
 * its kind, a flag given with it, and the item it is about.
 */
public final class Message implements EventSignal {
    public final int kind;
    public final boolean flag;
    public Object data;

    public Message(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** The item it is about, when it is an app's entry. */
    @Override
    public AppEntry getValue() {
        return data instanceof AppEntry ? (AppEntry) data : null;
    }
}
