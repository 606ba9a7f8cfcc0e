package app.core;

/**
 * A section key that sorts the items of a list: sections order first by their kind, then, for two
 * keys of one kind, by what the subclass compares. The title heads the section; the id is stable.
 */
public abstract class IconSource implements Comparable {

    public final int kind;

    /**
     * The key of entries that no section of their own takes (the widget picker's): the lowest kind,
     * with no title.
     */
    public static final IconSource defaultSource = new IconSource(0) {
        @Override
        public CharSequence getTitle() {
            return "";
        }

        @Override
        public long getId() {
            return 0L;
        }
    };

    public IconSource(int kind) {
        this.kind = kind;
    }

    /** Orders by kind; a subclass breaks ties within its kind. */
    public int compareItem(IconSource other) {
        return Integer.compare(this.kind, other.kind);
    }

    @Override
    public int compareTo(Object other) {
        return compareItem((IconSource) other);
    }

    public abstract CharSequence getTitle();

    public abstract long getId();

    @Override
    public int hashCode() {
        return Integer.hashCode(kind);
    }
}
