/*
 * Protobuf-lite message holding a name, a description and a repeated list of ThemeItem. The two
 * strings record their presence in bitField0_ (bit 1 for name, bit 2 for description), and every
 * list write first goes through ensureItemsIsMutable. Builders come from the shared
 * DEFAULT_INSTANCE, which the static block registers with GeneratedMessageLite.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ThemeSettings2 extends GeneratedMessageLite {

    private static final ThemeSettings2 DEFAULT_INSTANCE;
    private int bitField0_;
    private SliceableList items_ = ProtoEnums.EMPTY_LIST;
    private String name_ = "";
    private int reserved_;
    private String description_ = "";

    public static ThemeSettingsBuilder newBuilder(ThemeSettings2 prototype) {
        ThemeSettings2 defaultInstance = DEFAULT_INSTANCE;
        // The builder starts from the default instance, and the prototype's fields are then merged
        // into it.
        GroupBase builder = defaultInstance.createBuilder();
        builder.mergeFrom(prototype);
        return (ThemeSettingsBuilder) builder;
    }

    public static ThemeSettingsBuilder newBuilderInstance() {
        return (ThemeSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatch is shifted by one. Method 1 reports initialized as byte 1, 3 returns message
        // info for the items field, 4 a new empty message, 5 a builder and 6 the default instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] args = new Object[7];
                args[0] = "";
                args[1] = "";
                args[2] = ThemeItem.class;
                args[3] = "";
                args[4] = "";
                args[5] = "";
                args[6] = FieldType.MESSAGE;
                ThemeSettings2 defaultInstance = DEFAULT_INSTANCE;
                return new ProtoInfo(defaultInstance, "", args);
            case 3:
                return new ThemeSettings2();
            case 4:
                return new ThemeSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ThemeSettings2 defaultInstance = new ThemeSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThemeSettings2.class, defaultInstance);
    }

    public final void addAllItems(ArrayList items) {
        ensureItemsIsMutable();
        ListUtil.addAll(items, this.items_);
    }

    public final void addItem(ThemeItem value) {
        ensureItemsIsMutable();
        this.items_.add(value);
    }

    public final void clearItems() {
        // Resets to the shared empty list; later writes replace it again through
        // ensureItemsIsMutable.
        this.items_ = ProtoEnums.EMPTY_LIST;
    }

    public final void ensureItemsIsMutable() {
        SliceableList list = this.items_;
        ImmutableFlag flag = (ImmutableFlag) list;
        // A list whose mutable flag is off is swapped for list.slice sized at twice its current
        // size. For example, 3 items ask for 6, and an empty list asks for 0.
        if (!flag.mutable) {
            int size = list.size();
            this.items_ = list.slice(size + size);
        }
    }

    public final String getDescription() {
        return this.description_;
    }

    public final ThemeItem getItems(int index) {
        return (ThemeItem) this.items_.get(index);
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final void setDescription(String value) {
        // getClass throws on null before the presence bit is set, so a null never marks the field
        // present.
        value.getClass();
        this.bitField0_ |= 2;
        this.description_ = value;
    }

    public final void setItems(int index, ThemeItem value) {
        ensureItemsIsMutable();
        this.items_.set(index, value);
    }

    public final void setName(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }
}
