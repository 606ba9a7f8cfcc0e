/*
 * Lists the clock's horizontal alignments, each carrying the string it serializes to, with the
 * values exposed as a shared entry list.
 */
package dralalio.launcher.ataglance.clock;

import app.core.EntryList;
import app.core.EntryListImpl;
import app.core.SerializerCompanion;

public enum HorizontalClockAlignment implements SerializerCompanion {
    CENTER("center"),
    /**
     * START serializes as "left", not its own name.
     */
    START("left");

    private static final EntryList entries = new EntryListImpl(HorizontalClockAlignment.values());

    private final String serialized;
    HorizontalClockAlignment(String serialized){
        this.serialized = serialized;
    }

    public static EntryList getEntries() {
        return entries;
    }

    @Override
    public String getSerialized() {
        return serialized;
    }
}
