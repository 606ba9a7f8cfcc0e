package app.core;

import android.os.UserHandle;

import java.util.Objects;

/** A package of one user profile; equal keys name the same package for the same user. */
public class PackageKey {
    public final String packageName;
    public final UserHandle user;
    public final UserHandle userHandle;
    /** The key as text, and its name (as a package's PackageItemInfo.name): its package name. */
    public final String value;
    public final String name;

    /** The app's ApplicationInfo and label where the key was made from them; null otherwise (AppIconProvider). */
    public android.content.pm.ApplicationInfo applicationInfo;
    public CharSequence label;

    public PackageKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
        this.userHandle = user;
        this.value = packageName;
        this.name = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageKey)) {
            return false;
        }
        PackageKey key = (PackageKey) other;
        return Objects.equals(packageName, key.packageName) && Objects.equals(user, key.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        return "PackageKey(packageName=" + packageName + ", user=" + user + ")";
    }
}
