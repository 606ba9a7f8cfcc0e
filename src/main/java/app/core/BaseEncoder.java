package app.core;

import java.io.IOException;

/**
 * Writes bytes as text in the digits of an alphabet of 2^n characters, n bits a digit, filling
 * the last group with the padding character where one is given.
 */
public class BaseEncoder {
    public final Alphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public final int bitsPerChar() {
        return Integer.numberOfTrailingZeros(alphabet.chars.length);
    }

    public void encode(StringBuilder target, byte[] bytes, int length) throws IOException {
        encodeTo(target, bytes, length);
    }

    public void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
        int bits = bitsPerChar();
        int bytesPerChunk = bits % 8 == 0 ? bits / 8 : bits / gcd(bits, 8);
        for (int i = 0; i < length; i += bytesPerChunk) {
            encodeTail(target, bytes, i, Math.min(bytesPerChunk, length - i));
        }
    }

    /** Encodes length bytes from offset as one group, padded to a whole group. */
    public final void encodeTail(StringBuilder target, byte[] bytes, int offset, int length) {
        int bits = bitsPerChar();
        int mask = alphabet.chars.length - 1;
        int bytesPerChunk = bits % 8 == 0 ? bits / 8 : bits / gcd(bits, 8);
        int charsPerChunk = bytesPerChunk * 8 / bits;
        long bitBuffer = 0;
        for (int i = 0; i < length; i++) {
            bitBuffer = (bitBuffer | (bytes[offset + i] & 0xFF)) << 8;
        }
        int bitOffset = (length + 1) * 8 - bits;
        int written = 0;
        while (written * bits < length * 8) {
            target.append(alphabet.chars[(int) (bitBuffer >>> (bitOffset - written * bits)) & mask]);
            written++;
        }
        if (paddingChar != null) {
            for (; written < charsPerChunk; written++) {
                target.append(paddingChar.charValue());
            }
        }
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
