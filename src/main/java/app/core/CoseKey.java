/*
 * Copies the key bytes on construction and on every read, so no caller's array can alter the
 * stored key; equality and hash compare contents.
 */
package app.core;

import java.util.Arrays;

/** A COSE-encoded public key (RFC 8152), kept as its encoded bytes. */
public final class CoseKey {
    private final byte[] encoded;

    public CoseKey(byte[] encoded) {
        // A null array throws NullPointerException here.
        this.encoded = encoded.clone();
    }

    public byte[] toBytes() {
        return encoded.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoseKey && Arrays.equals(encoded, ((CoseKey) other).encoded);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoded);
    }
}
