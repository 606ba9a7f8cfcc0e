package app.core;

/** The companion object that classes without one of their own hold in their static Companion field. */
public final class Companion {

    /** ShareMenuItem's companion: the label tagged with a kind (ShareMenuItem.SHARE or SHORTCUT). */
    public static ShareMenuItem create(String label, String kind) {
        return new ShareMenuItem(label, kind);
    }
}
