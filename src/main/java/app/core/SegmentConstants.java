package app.core;

/** Cell count of a channel segment and the marker states its cells take. */
public final class SegmentConstants {
    public static final int SEGMENT_SIZE = 32;
    public static final Object EMPTY = new Marker("EMPTY");
    public static final Object CLOSED = new Marker("CLOSED");
    public static final Object INTERRUPTED_SEND = new Marker("INTERRUPTED_SEND");
    public static final Object INTERRUPTED_RCV = new Marker("INTERRUPTED_RCV");
    public static final Object CHANNEL_CLOSED = new Marker("CHANNEL_CLOSED");
    public static final Object CHANNEL_CANCELLED = new Marker("CHANNEL_CANCELLED");
    public static final Object BROKEN = new Marker("BROKEN");

    private SegmentConstants() {
    }

    /** A state compared by identity; its name shows in messages. */
    private static final class Marker {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
