package app.core;

import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The icons that app entries share by key: plain and badged drawables are kept apart, so loading
 * one never replaces the other. Entries load concurrently, so both maps take writes from any
 * thread. The private space's controller takes it as its package manager access (ActionDispatcher6 15).
 */
public class IconCache implements PackageManagerHelper {
    public final Map<ComponentFolder, Drawable> icons = new ConcurrentHashMap<>();
    public final Map<ComponentFolder, Drawable> badgedIcons = new ConcurrentHashMap<>();
    /** The database of stored icons (LauncherTaskContinuation 7 reads a shortcut's stored icon from it). */
    public IconDatabase database;
    /** The empty entry (ActionDispatcher 7). */
    public static final IconCacheEntry defaultEntry = new IconCacheEntry();

    /** Drops the badged icons, so that they are drawn again from the apps' current icons (ActivityListModel). */
    public void refresh() {
        badgedIcons.clear();
    }

    /** Readies a binding's icon load (ActionDispatcher 7); no file shows more of this step, so nothing is done (a guess). */
    public static void attach(IconBinding binding, boolean flag) {
    }
}
