package app.core;

import android.os.UserHandle;

/** The package and user of an app component (a notification, a shortcut); a PackageKey. */
public final class ComponentUserKey extends PackageKey {
    public ComponentUserKey(String packageName, UserHandle user) {
        super(packageName, user);
    }
}
