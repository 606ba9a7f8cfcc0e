/*
 * Keeps a message schema together with its info string and object table, and decodes a flags
 * integer from the first chars of the info string.
 */
package app.core;

public final class ProtoMessageInfo {

    public final MessageSchema schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(MessageSchema messageSchema, String info, Object[] objects) {
        this.schema = messageSchema;
        this.info = info;
        this.objects = objects;
        // The flags are a variable-length int: chars >= 0xD800 carry 13 bits each, the first lower char ends it.
        char first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // 55296 is 0xD800 and 8191 masks the low 13 bits. For example, chars 0xD801 then 0x0002
        // give 1 | (2 << 13) = 16385.
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char current = info.charAt(index);
            if (current >= 55296) {
                value |= (current & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.flags = value | (current << shift);
                return;
            }
        }
    }

}
