package app.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class UuidEncoder {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID randomUUID = UUID.randomUUID();
        // 16 bytes hold the UUID and the seventeenth keeps the original first byte.
        ByteBuffer allocate = ByteBuffer.allocate(17);
        allocate.putLong(randomUUID.getMostSignificantBits());
        allocate.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = allocate.array();
        // The original first byte is kept at the end before its high bits are replaced by the flag.
        byte b = array[0];
        array[16] = b;
        // Keeps the low four bits and forces the high nibble to 0111.
        array[0] = (byte) ((b & VERSION_MASK) | VERSION_FLAG);
        // 11 is URL_SAFE, NO_WRAP and NO_PADDING; 17 bytes encode to 23 characters, and the first
        // 22 carry 132 bits.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
