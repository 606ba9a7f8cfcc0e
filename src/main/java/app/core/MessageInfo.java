/*
 * Keeps a message's default instance, encoded info string and object table, and decodes a flags
 * int from the string's leading characters.
 */
package app.core;

public final class MessageInfo {
    public final androidx.datastore.preferences.protobuf.MessageLite defaultInstance;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public MessageInfo(androidx.datastore.preferences.protobuf.MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 0xD800 is the flag value itself. Otherwise each char from 0xD800 up
        // adds its low 13 bits, 13 bits higher than the last, until a smaller char supplies the
        // top. For example, 0xD801 then 0x0002 gives 1 | (2 << 13) = 16385.
        int c = info.charAt(0) & 0xFFFF;
        if (c < 0xD800) {
            this.flags = c;
            return;
        }
        int result = c & 0x1FFF;
        int shift = 13;
        int index = 1;
        while (true) {
            int i2 = index + 1;
            char charAt = info.charAt(index);
            if (charAt >= 0xD800) {
                result |= (charAt & 0x1FFF) << shift;
                shift += 13;
                index = i2;
            } else {
                this.flags = result | (charAt << shift);
                return;
            }
        }
    }

    /**
     * Bit 1 wins and gives 1; otherwise bit 4 gives 3, and neither gives 2.
     */
    public final int getSyntax() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        return (this.flags & 4) == 4 ? 3 : 2;
    }
}
