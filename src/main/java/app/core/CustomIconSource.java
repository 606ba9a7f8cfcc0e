package app.core;

/**
 * The section key of an entry whose icon the user chose (IconLoadBlock 8: an icon preview keeps its
 * entry's custom source when there is one, else takes the one it is given). No file makes one, so
 * the kinds of custom source are left to subclasses.
 */
public abstract class CustomIconSource extends IconSource {
    protected CustomIconSource(int kind) {
        super(kind);
    }
}
