package app.core;

import android.os.IInterface;

/** A callback object that a remote service is handed and calls back through its binder (ConfigHolder's refresh). */
public interface RemoteCallback extends IInterface {
}
