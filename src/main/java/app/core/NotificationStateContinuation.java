/*
 * Keeps the locals of a suspended NotificationState.invoke call in fields, so the call can
 * continue from its saved state. These include the item list, the iterator, the builder, the
 * timing values and the partial results. invokeSuspend stores the value it resumes with and passes
 * this frame back to invoke.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import b.NotificationCleaner;

public final class NotificationStateContinuation extends SuspendFrame {
    public Object result;
    public List items;
    public Iterator iterator;
    public StringBuilder builder;
    public AccessibilityNode node;
    public long timestamp;
    public NotificationInfo info;
    public NotificationCleaner cleaner;
    public int index;
    public long duration;
    public int label;
    public ArrayList results;
    public final NotificationState state;

    public NotificationStateContinuation(NotificationState state, SuspendFrame completion) {
        super(completion);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the other bits unchanged before calling invoke
        // again.
        this.label |= 0x80000000;
        return this.state.invoke(null, this);
    }
}
