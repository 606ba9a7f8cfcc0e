package app.core;

import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The icons that app entries share by key: plain and badged drawables are kept apart, so loading
 * one never replaces the other. Entries load concurrently, so both maps take writes from any
 * thread.
 */
public class IconCache {
    public final Map<ComponentFolder, Drawable> icons = new ConcurrentHashMap<>();
    public final Map<ComponentFolder, Drawable> badgedIcons = new ConcurrentHashMap<>();
    /** The database of stored icons (LauncherTaskContinuation 7 reads a shortcut's stored icon from it). */
    public IconDatabase database;
}
