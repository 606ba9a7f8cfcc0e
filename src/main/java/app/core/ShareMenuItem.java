package app.core;

/**
 * An entry of a share menu (ShareMenuHandler): its label, and the kind that the label was tagged with
 * (SHARE or SHORTCUT; null for an untagged entry). Companion.create tags a label.
 */
public final class ShareMenuItem {
    public static final String SHARE = "SHARE";
    public static final String SHORTCUT = "SHORTCUT";
    public static final Companion Companion = new Companion();

    public final String label;
    public final String kind;

    public ShareMenuItem(String label, String kind) {
        this.label = label;
        this.kind = kind;
    }
}
