package app.core;

/**
 * Checks stored shortcuts against what the system still offers: the launcher model that resolves
 * an entry (filter) and the launcher-apps service whose shortcuts are queried (iconSource). The
 * checks themselves run as IconLoadingCoroutine's kinds 7 and 8 over these two.
 */
public final class ValidityChecker {
    public final ItemFilter filter;
    public final ActivityIconSource iconSource;

    public ValidityChecker(ItemFilter filter, ActivityIconSource iconSource) {
        this.filter = filter;
        this.iconSource = iconSource;
    }

    /** Whether the system still offers the entry's shortcut (PrivateSpaceController's action on a shortcut). */
    public Boolean validateShortcut(ShortcutAction2 entry) {
        return entry.isValid();
    }
}
