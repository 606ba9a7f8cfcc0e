package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The invite-a-friend program: the app context its texts come from, the remote config that sets its rewards and the
 * scope its help actions run in (ClickActionLambda 9).
 */
public final class InviteManager {
    public final Context appContext;
    public final RemoteConfig remoteConfig;
    public final CoroutineScope scope;

    public InviteManager(Context appContext, RemoteConfig remoteConfig, CoroutineScope scope) {
        this.appContext = appContext;
        this.remoteConfig = remoteConfig;
        this.scope = scope;
    }
}
