/*
 * Record for an icon pack: package, title, install time, rank, width, height, sizes and a sorted
 * map of entries. Downloaded bytes start at zero; those bytes, rank and sizes are the only fields
 * that can change later.
 */
package app.core;

import java.util.TreeMap;

public final class PackEntry {
    public final String packageName;
    public final String title;
    public final long installedAt;
    public long downloadedBytes;
    public int rank;
    public final int width;
    public final int height;
    public int[] sizes;
    public final TreeMap entries;

    public PackEntry(String packageName, String title, long installedAt, int rank, int width, int height, int[] sizes, TreeMap entries) {
        this.packageName = packageName;
        this.title = title;
        this.installedAt = installedAt;
        this.downloadedBytes = 0L;
        this.rank = rank;
        this.width = width;
        this.height = height;
        this.sizes = sizes;
        this.entries = entries;
    }
}
