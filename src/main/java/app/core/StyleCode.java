/*
 * Holds a font style as an int code; two instances are equal, and hash alike, exactly when their
 * codes match.
 */
package app.core;

/** A font style: 0 normal, 1 italic. */
public final class StyleCode {
    public static final StyleCode DEFAULT = new StyleCode(0);

    public final int code;

    public StyleCode(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StyleCode && ((StyleCode) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
