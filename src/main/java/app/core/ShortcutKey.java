/*
 * Two keys are equal when serial, package and id all match, with package and id compared by
 * Objects.equals so two nulls count as equal. hashCode hashes the same three fields, so equal keys
 * always hash alike and the class can key maps and sets.
 */
package app.core;

import java.util.Objects;

/** Identifies a shortcut by user serial, package and shortcut id; without an id it stands for a package's shortcuts. */
public final class ShortcutKey {
    public final long userSerial;
    public final String packageName;
    public final String shortcutId;

    public ShortcutKey(long userSerial, String packageName, String shortcutId) {
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
    }

    /**
     * Unlike the main constructor, the package comes first here. ShortcutKey("p", 5) equals new
     * ShortcutKey(5, "p", null) but not new ShortcutKey(5, "p", "a").
     */
    public ShortcutKey(String packageName, long userSerial) {
        this(userSerial, packageName, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShortcutKey)) return false;
        ShortcutKey key = (ShortcutKey) other;
        return userSerial == key.userSerial && Objects.equals(packageName, key.packageName)
                && Objects.equals(shortcutId, key.shortcutId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userSerial, packageName, shortcutId);
    }

    @Override
    public String toString() {
        return "ShortcutKey(userSerial=" + userSerial + ", packageName=" + packageName + ", shortcutId=" + shortcutId + ')';
    }
}
