package app.core;

import android.os.UserHandle;

/** This app as it runs: the user profile it runs for (ImportController.app). */
public final class InstalledApp {
    public final UserHandle user;

    public InstalledApp(UserHandle user) {
        this.user = user;
    }
}
