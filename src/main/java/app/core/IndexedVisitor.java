package app.core;

/** Told when the notifications of one app (key) change; removed is true when its group holds none. */
public interface IndexedVisitor {
    void onDotChanged(ComponentUserKey key, NotificationGroup group, boolean removed);
}
