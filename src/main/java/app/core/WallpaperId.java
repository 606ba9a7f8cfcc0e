/*
 * A serializable id that wraps one string, whose equality and hash follow that string, and that
 * can also be built from a UUID.
 */
package app.core;

public final class WallpaperId implements java.io.Serializable {
    public final String value;

    public WallpaperId(String value) {
        this.value = value;
    }

    public WallpaperId(java.util.UUID value) {
        this(value.toString());
    }

    /** The id as the UUID it was made from (user wallpapers are stored under it). */
    public java.util.UUID getUuid() {
        // Fails with IllegalArgumentException if the id was built from a string not in UUID form.
        return java.util.UUID.fromString(value);
    }

    /**
     * Builds the text from the bare string alone, so callers need no instance; the instance
     * toString delegates here.
     */
    public static String toString(String value) {
        return StringConcat.concat("WallpaperId(value=", value, ")");
    }

    @Override
    public final boolean equals(Object img) {
        return img instanceof WallpaperId && Equality.areEqual(this.value, ((WallpaperId) img).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
