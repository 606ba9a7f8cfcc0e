/*
 * IllegalArgumentException for an unpaired surrogate, with a message that MessageFormatter builds
 * from both integers.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(MessageFormatter.format(i2, i, (byte) 32, "Unpaired surrogate at index ", " of "));
    }
}
