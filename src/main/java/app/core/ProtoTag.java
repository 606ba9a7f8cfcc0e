/*
 * Wraps a protobuf field number as an EventsDropped property. Two instances are equal exactly when
 * their numbers match, and the hash code is the number itself.
 */
package app.core;

/** A field's protobuf property with its field number. */
public final class ProtoTag implements EventsDropped {
    private final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoTag && ((ProtoTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        return "ProtoTag(tag=" + tag + ")";
    }
}
