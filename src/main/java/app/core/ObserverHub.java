/*
 * Keeps a copy-on-write set of observers and one volatile listener reference.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverHub {
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    public volatile ChangeListener2 listener;
}
