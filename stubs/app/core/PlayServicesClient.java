package app.core;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the clients of Google Play services' APIs (sign-in, auth, account options, sessions,
 * files), which are not rebuilt: there are no Play services here. A client is never connected and
 * never becomes available, it grants no scopes and holds no entries, and binding items to it does
 * nothing. ServiceClientFactory builds the named clients below from it.
 */
public class PlayServicesClient extends ResponseCallback implements ConnectionProvider {
    public final Context context;
    public final Looper looper;
    public final PreviewAdapter settings;

    public PlayServicesClient(Context context, Looper looper, PreviewAdapter settings) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
    }

    @Override
    public Set getTags() {
        return Collections.emptySet();
    }

    @Override
    public ConnectionEntry[] getEntries() {
        return new ConnectionEntry[0];
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void reset() {
    }

    /** No connection is made, so the callback is never told of one. */
    @Override
    public void setCallback(ResultCallback3 connection) {
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setLabel(String prefs) {
    }

    @Override
    public void setFilter(ItemFilter provider) {
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void bindItems(ItemSet repository, Set scope) {
    }

    /** A client that is never connected has no service: asking for it fails as an unconnected Play services client does. */
    @Override
    public Object getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
