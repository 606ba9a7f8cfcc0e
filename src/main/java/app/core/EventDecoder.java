package app.core;

/** The base of the app's event bridges (AbstractBridge); its subclasses add what they decode. */
public class EventDecoder {

    /** The mark that a lock-free list node's next link holds once the node is closed (LockFreeNode). */
    public static final RemovedMarker INSTANCE = new RemovedMarker("CLOSED", 0);

    /** appendFooter as the at-a-glance tile calls it (an optional segment of its inner text). */
    public static void addOptional(java.util.List list, Object item) {
        appendFooter(list, item);
    }

    /** Adds item to list unless it is null (a wallpaper section's footer, which the last section lacks). */
    public static void appendFooter(java.util.List list, Object item) {
        if (item != null) {
            list.add(item);
        }
    }

    /**
     * The suspend decode that DecodeContinuation re-enters; the base decodes nothing and hands the input on as it is
     * (subclasses add what they decode); no file shows its body (a guess, BRIEF decision 5).
     */
    public static Object decode(Object input, kotlin.coroutines.Continuation continuation) {
        return input;
    }
}
