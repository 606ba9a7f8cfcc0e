package app.core;

import android.content.pm.ShortcutInfo;

/**
 * One app shortcut as the shortcut sync compares it: the one the system gives now (with its
 * ShortcutInfo) or the one stored before (info null), known by id, package and user serial, with
 * its flags and rank.
 */
public final class ShortcutRecord {
    /** ShortcutInfo's flags for a dynamic, a pinned and a manifest shortcut. */
    public static final int FLAG_DYNAMIC = 1;
    public static final int FLAG_PINNED = 2;
    public static final int FLAG_MANIFEST = 32;

    public final String shortcutId;
    public final String packageName;
    public final long serial;
    public final int flags;
    public final int rank;
    public final ShortcutInfo info;

    public ShortcutRecord(String shortcutId, String packageName, long serial, int flags, int rank, ShortcutInfo info) {
        this.shortcutId = shortcutId;
        this.packageName = packageName;
        this.serial = serial;
        this.flags = flags;
        this.rank = rank;
        this.info = info;
    }

    /** The record of a shortcut the system gives for the user of the given serial. */
    public static ShortcutRecord of(ShortcutInfo info, long serial) {
        int flags = (info.isDynamic() ? FLAG_DYNAMIC : 0) | (info.isPinned() ? FLAG_PINNED : 0)
                | (info.isDeclaredInManifest() ? FLAG_MANIFEST : 0);
        return new ShortcutRecord(info.getId(), info.getPackage(), serial, flags, info.getRank(), info);
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getSerial() {
        return serial;
    }

    public int getFlags() {
        return flags;
    }

    public int getRank() {
        return rank;
    }

    public ShortcutInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return packageName + "/" + shortcutId;
    }
}
