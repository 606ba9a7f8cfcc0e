package app.core;

import java.util.ArrayList;

/** The listeners registered with one owner, in the order they were added; items and listeners are the one list. */
public final class ListenerRegistry2 {
    public final ArrayList items = new ArrayList();
    public final ArrayList listeners = items;

    public void add(Object listener) {
        items.add(listener);
    }

    /** Takes out a waiter that has run (ActionTask.run, before it resumes its caller). */
    public void dispatch(Object listener) {
        items.remove(listener);
    }

    /** Takes out a waiter whose caller was cancelled (ActionCallback). */
    public void release(Object listener) {
        items.remove(listener);
    }

    /** Registers a listener (the theme editor while it is started: ThemeHost's listeners). */
    public void register(Object listener) {
        items.add(listener);
    }

    public void unregister(Object listener) {
        items.remove(listener);
    }

    public void addListener(Object listener) {
        items.add(listener);
    }

    public void removeListener(Object listener) {
        items.remove(listener);
    }

    /** Takes out a listener that stops listening (the usage breaker's tracker as it is stopped). */
    public void remove(Object listener) {
        items.remove(listener);
    }

    /** Calls action with each listener, the last added first. */
    public void forEachReversed(ActionFunction action) {
        for (int index = items.size() - 1; index >= 0; index--) {
            action.invoke(items.get(index));
        }
    }
}
