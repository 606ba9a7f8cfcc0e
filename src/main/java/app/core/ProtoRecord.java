/*
 * A protobuf-lite message holding title, description, timestamp, scale and ratio fields plus a
 * repeated list of nested ProtoRecords. A single bitField0_ tracks which scalar fields were set,
 * one bit each: title 1, description 2, timestamp 4, scale 8, ratio 16. Setters set the bit and
 * clearers mask it out and restore the default. The static default instance backs newBuilder and
 * the dynamicMethod dispatch.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ProtoRecord extends GeneratedMessageLite {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private long timestamp_;
    private int bitField0_;
    private String title_ = "";
    private String description_ = "";
    private double ratio_;
    private SliceableList items_ = ProtoEnums.EMPTY_LIST;
    private float scale_;

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    public static ProtoRecordBuilder newBuilder() {
        return (ProtoRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Maps selector i to a result. For example, 1 gives byte 1, 3 gives schema info, 4 gives a
        // fresh instance, 5 gives a builder over the default and 6 gives the default itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ProtoRecord.class});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final void clearDescription() {
        // -3 is ~2, so only the description bit is cleared. For example, 0b10111 becomes 0b10101,
        // and hasDescription then returns false.
        this.bitField0_ &= -3;
        this.description_ = DEFAULT_INSTANCE.description_;
    }

    public final void clearRatio() {
        this.bitField0_ &= -17;
        this.ratio_ = 0.0d;
    }

    public final void clearTimestamp() {
        this.bitField0_ &= -5;
        this.timestamp_ = 0L;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final void setDescription(String str) {
        // Fails with NullPointerException on null before the presence bit or field is touched, so
        // a null never gets stored.
        str.getClass();
        this.bitField0_ |= 2;
        this.description_ = str;
    }

    public final void setRatio(double d) {
        this.bitField0_ |= 16;
        this.ratio_ = d;
    }

    public final void setTimestamp(long j) {
        this.bitField0_ |= 4;
        this.timestamp_ = j;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public final float getScale() {
        return this.scale_;
    }

    public final boolean hasScale() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * The items list has no presence bit, so clearing it only resets the list to the shared empty
     * one.
     */
    public final void clearItems() {
        this.items_ = ProtoEnums.EMPTY_LIST;
    }

    public final void setTitle(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.title_ = str;
    }

    public final void addItem(ProtoRecord protoRecord) {
        SliceableList snapshotIntList = this.items_;
        // A list whose mutable flag is false is never added to directly. It is first replaced by
        // slice(2 × size), for example 3 items give slice(6), and the add goes to that new list.
        if (!((ImmutableFlag) snapshotIntList).mutable) {
            int size = snapshotIntList.size();
            this.items_ = snapshotIntList.slice(size + size);
        }
        this.items_.add(protoRecord);
    }

    public final void addAllItems(ArrayList arrayList) {
        SliceableList snapshotIntList = this.items_;
        if (!((ImmutableFlag) snapshotIntList).mutable) {
            int size = snapshotIntList.size();
            this.items_ = snapshotIntList.slice(size + size);
        }
        // Uses the same copy-before-write step as addItem, then appends every element of
        // arrayList.
        FieldInfo.addAll(arrayList, this.items_);
    }

    public final List getItems() {
        return this.items_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }
}
