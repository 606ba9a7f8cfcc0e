package app.core;

/** The base of the app's event bridges (AbstractBridge); its subclasses add what they decode. */
public class EventDecoder {

    /** The mark that a lock-free list node's next link holds once the node is closed (LockFreeNode). */
    public static final RemovedMarker INSTANCE = new RemovedMarker("CLOSED", 0);
}
