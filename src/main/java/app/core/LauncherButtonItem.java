package app.core;

/**
 * A button among the launcher's items (ButtonFactory.createButton): its label (a string resource
 * and the text made from it), its icon (a resource, and the suspend call that loads its drawable),
 * and what a tap runs. ButtonItem is the purchase screen's button tile, another role.
 */
public final class LauncherButtonItem {
    public final ItemParams params;
    public final int labelRes;
    public final CharSequence label;
    public final int iconRes;
    public final SuspendFunction iconLoader;
    /** What a tap runs; null for a button that only shows. */
    public final ButtonListener listener;

    /** The form compiled callers use: the values given, then three left to their defaults and their mask. */
    public LauncherButtonItem(ItemParams params, int labelRes, CharSequence label, int iconRes, SuspendFunction iconLoader,
                              ButtonListener listener, int unusedInt, boolean unusedFlag, Object unused, int mask) {
        this.params = params;
        this.labelRes = labelRes;
        this.label = label;
        this.iconRes = iconRes;
        this.iconLoader = iconLoader;
        this.listener = listener;
    }
}
