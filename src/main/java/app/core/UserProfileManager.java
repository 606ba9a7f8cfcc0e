package app.core;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

/**
 * The device's user profiles as the launcher keys them: the user the app runs as, and each profile's
 * serial number (the stored items name a profile by it).
 */
public class UserProfileManager {
    public final Context context;
    public final IconTheme2 iconTheme;
    public final LazyValue lazyDependency;
    /** The profile the app runs as. */
    public final UserHandle myUser = Process.myUserHandle();

    public UserProfileManager(Context context, IconTheme2 iconTheme, LazyValue lazyDependency) {
        this.context = context;
        this.iconTheme = iconTheme;
        this.lazyDependency = lazyDependency;
    }

    /** The serial number of user's profile (-1 when the profile is unknown). */
    public long getSerialForUser(UserHandle user) {
        return context.getSystemService(UserManager.class).getSerialNumberForUser(user);
    }
}
