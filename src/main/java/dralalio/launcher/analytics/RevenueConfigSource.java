package dralalio.launcher.analytics;

import app.core.RemoteConfig;

/** Where the key events' revenue values come from: the remote config that holds them as JSON (TaskDispatcher4 2). */
public final class RevenueConfigSource {
    public final RemoteConfig kind;

    public RevenueConfigSource(RemoteConfig kind) {
        this.kind = kind;
    }
}
