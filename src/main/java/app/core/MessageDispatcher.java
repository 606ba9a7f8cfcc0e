/*
 * Handles Handler messages in one of two modes, fixed by kind at construction. Kind 0 treats the
 * payload as a ListenerSet and delivers pending iteration-finished events to its listeners. Any
 * other kind treats the payload as MessageTargets and runs one of four actions, chosen by
 * message.what.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    public final int kind;
    public final Object payload;

    public MessageDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        boolean handled = false;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    ListenerSet holder = (ListenerSet) payload;
                    IterationFinishedEvent dispatcher = holder.iterationFinishedEvent;
                    // getClass() throws NullPointerException if dispatcher is null, before any
                    // listener is reached.
                    dispatcher.getClass();
                    for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) holder.listeners) {
                        // Released entries and entries with no pending event are passed over
                        // without being reset.
                        if (!entry.released && entry.needsIterationFinishedEvent) {
                            EventFlags flags = entry.flagsBuilder.build();
                            // The flags are built and the builder is replaced before invoke, so
                            // the listener gets a finished snapshot and the entry starts clean.
                            entry.flagsBuilder = new EventFlagsBuilder();
                            entry.needsIterationFinishedEvent = false;
                            dispatcher.invoke(entry.listener, flags);
                        }
                        FIxSoPAgmjI renderer = holder.handler;
                        renderer.getClass();
                        // Stop early when another message 1 is already queued
                        if (renderer.handler.hasMessages(1)) {
                            break;
                        }
                    }
                    // The result is true whether the loop ran to the end or broke early.
                    return true;
                }
            default:
                {
                    MessageTargets state = (MessageTargets) payload;
                    int what = message.what;
                    // Example: what 3 runs scheduler and returns true. What 5 returns false, so
                    // under the Handler.Callback contract the Handler's own handleMessage still
                    // gets the message.
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                if (what != 4) {
                                    return handled;
                                }
                                ((ControllerAction) state.controller).run();
                            } else {
                                ((SchedulerAction) state.scheduler).run();
                            }
                        } else {
                            ((NavigatorAction) state.navigator).run();
                        }
                    } else {
                        ((ReceiverAction) state.componentReceiver).run();
                    }
                    return true;
                }
        }
    }
}
