/*
 * Abstract base that joins ConnectionProvider with Android's ServiceConnection callbacks and
 * declares no members of its own.
 */
package app.core;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ConnectionProvider, ServiceConnection {}
