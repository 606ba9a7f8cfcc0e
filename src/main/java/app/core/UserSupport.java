package app.core;

import android.os.UserManager;

/**
 * Whether the device can hold more than one user, so that work and private profiles are offered.
 */
public final class UserSupport {
    private UserSupport() {
    }

    public static boolean supportsUsers() {
        return UserManager.supportsMultipleUsers();
    }
}
