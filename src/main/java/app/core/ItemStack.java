package app.core;

import java.util.ArrayList;

/** A stack of items at one place: its entries and its packed id (low 24 bits and high 8 bits: the position). */
public final class ItemStack {
    public final ArrayList entries = new ArrayList();
    public final int packedId;

    public ItemStack(int packedId) {
        this.packedId = packedId;
    }
}
