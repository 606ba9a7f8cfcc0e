package app.core;

import java.io.ByteArrayOutputStream;

/**
 * A protocol buffer writer (the wire format's tags and varints) into a byte buffer; owner is the ProxyHolder that
 * nested messages are written through.
 */
public final class CodedOutput {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public ProxyHolder owner;

    /** A field's tag: its number shifted left 3, or-ed with the wire type. */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** The value as an unsigned varint: 7 bits a byte, low bits first, the high bit set on all but the last. */
    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            buffer.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.write(value);
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }
}
