package app.core;

/** Watches an ObserverHost: told when it is attached to the host and when the host refreshes. */
public interface HostObserver {

    void onAttach();

    void onRefresh();
}
