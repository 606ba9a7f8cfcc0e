package app.core;

/** A proxy to a service in another process (RemoteWallpaperProxy is one). */
public interface RemoteService extends ServiceProxy {
}
