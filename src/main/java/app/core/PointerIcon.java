/*
 * A pointer icon value identified only by its integer type. Equality and hashing both rest on that
 * int, so equal icons always share a hash.
 */
package app.core;

public final class PointerIcon implements PointerType {
    public final int type;

    public PointerIcon(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AndroidPointerIcon(type=" + this.type + ')';
    }

    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs the exact class PointerIcon, not a subclass, and a matching type. Leaving
        // the labelled block by break means equal, and falling through means unequal.
        if (this != other) {
            Class<?> otherClass;
            matches: {
                if (other != null) {
                    otherClass = other.getClass();
                } else {
                    otherClass = null;
                }

                if (PointerIcon.class.equals(otherClass)) {
                    PointerIcon icon = (PointerIcon) other;
                    if (this.type == icon.type) {
                        break matches;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
