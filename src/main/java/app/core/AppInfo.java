package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/** An app's launcher activity in one user profile. */
public final class AppInfo {
    public final ComponentName componentName;
    public final UserHandle userHandle;

    /** The activity, under the name the app icon loader reads it by (AppIconLoader). */
    public ComponentName getComponent() {
        return componentName;
    }

    public AppInfo(ComponentName componentName, UserHandle userHandle) {
        this.componentName = componentName;
        this.userHandle = userHandle;
    }

    /** The launcher activity of an app kind (the launcher's own for MAIN) in one user profile. */
    public AppInfo(AppKind kind, UserHandle userHandle) {
        this(kind.componentName, userHandle);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo info = (AppInfo) other;
        return Objects.equals(componentName, info.componentName) && Objects.equals(userHandle, info.userHandle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, userHandle);
    }

    @Override
    public String toString() {
        return "AppInfo(componentName=" + componentName + ", userHandle=" + userHandle + ")";
    }
}
