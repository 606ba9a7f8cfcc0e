package app.core;

/** The digits of lower-case hexadecimal, by value. */
public final class HexChars {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexChars() {
    }
}
