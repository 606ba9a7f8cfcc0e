package app.core;

/**
 * A section key that sorts the items of a list: sections order first by their kind, then, for two
 * keys of one kind, by what the subclass compares. The title heads the section; the id is stable.
 */
public abstract class IconSource implements Comparable {

    public final int kind;

    /**
     * The section of the items that name none of their own (a shortcut-making activity, a widget preview, a
     * Sesame item): untitled, of kind 0, so it sorts before the titled sections. No file shows another one.
     */
    public static final IconSource DEFAULT = new IconSource(0) {
        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public long getId() {
            return 0L;
        }
    };
    /** DEFAULT under the names WidgetPreviewRequest and ShortcutLaunchItem read (rule 1). */
    public static final IconSource defaultSource = DEFAULT;
    public static final IconSource defaultValue = DEFAULT;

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
