package app.core;

/** What a ListenerRegistry hands each group's change to (NotificationDotsManager while the listener is connected). */
public interface ChangeDispatcher extends IndexedVisitor {
}
