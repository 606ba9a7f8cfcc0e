package app.core;

import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/** The device's user profiles as the system's UserManager gives them: the handles, and a handle by its serial number. */
public final class UserManagerWrapper implements UserProfiles {
    public final UserManager userManager;

    public UserManagerWrapper(UserManager userManager) {
        this.userManager = userManager;
    }

    /** The profile of that serial number, or null when there is none. */
    public UserHandle getUserForSerial(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    public ArrayList getUserProfiles() {
        return new ArrayList<>(userManager.getUserProfiles());
    }

    @Override
    public ArrayList getUserHandles() {
        return getUserProfiles();
    }
}
