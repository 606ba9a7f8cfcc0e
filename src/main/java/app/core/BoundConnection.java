package app.core;

import android.content.ServiceConnection;

/** A service connection that its owner binds and unbinds itself, so ServiceBinder keeps no entry for it. */
public interface BoundConnection extends ServiceConnection {
}
