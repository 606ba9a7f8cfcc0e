package app.core;

import android.content.pm.LauncherApps;

/**
 * The app shortcuts service over the platform's LauncherApps (MessagingStyleParser draws a
 * conversation's shortcut icon through it).
 */
public final class LauncherShortcutManager implements ShortcutManagerWrapper {
    public final LauncherApps launcherApps;

    public LauncherShortcutManager(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }
}
