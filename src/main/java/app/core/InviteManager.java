package app.core;

import android.content.Context;

/** The invite-a-friend program: the app context its texts come from and the remote config that sets its rewards. */
public final class InviteManager {
    public final Context appContext;
    public final RemoteConfig remoteConfig;

    public InviteManager(Context appContext, RemoteConfig remoteConfig) {
        this.appContext = appContext;
        this.remoteConfig = remoteConfig;
    }
}
