/*
 * Deferred view task whose run branches on kind: kind 0 detaches an element through the state's
 * scheduler, kind 1 dispatches through a handle when any entry is unfinished and otherwise posts a
 * follow-up runnable, and any other kind unregisters an attach listener and drops a tag from the
 * view's holder. Fields arg1, group and arg2 hold whatever the chosen branch casts them to.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAttachTask extends OrdinalBase implements Task {
    public final int kind;
    public final Object arg1;
    public final Object group;
    public final Object arg2;

    public ViewAttachTask(Object state, Object target, Object element, int kind) {
        super(0);
        this.kind = kind;
        this.arg1 = state;
        this.group = target;
        this.arg2 = element;
    }

    /**
     * Builds a kind 1 task; the handle goes to group and the task to arg2, the reverse of the
     * general constructor's parameter positions.
     */
    public ViewAttachTask(ViewAttachState state, Object task, ViewGroup handle) {
        super(0);
        this.kind = 1;
        this.arg1 = state;
        this.group = handle;
        this.arg2 = task;
    }

    @Override
    public final Object run() {
        Object target = arg1;
        Object arg = group;
        switch (kind) {
            case 0: {
                TaskScheduler scheduler = ((ViewAttachState) target).scheduler;
                scheduler.detach((ViewGroup) arg, (Object) arg2);
                return Unit.INSTANCE;
            }

            case 1: {
                ViewAttachState state = (ViewAttachState) target;
                TaskScheduler scheduler = state.scheduler;
                // An empty handles list counts as all finished and goes straight to the post
                // branch.
                boolean allFinished = true;
                ArrayList entries = state.handles;
                if (!entries.isEmpty()) {
                    Iterator iter = entries.iterator();
                    while (iter.hasNext()) {
                        TaskEntry ev = (TaskEntry) iter.next();
                        TaskInfo info = (TaskInfo) ev.info;
                        if (!info.finished) {
                            allFinished = false;
                            break;
                        }
                    }
                }
                if (!allFinished) {
                    // some entry is unfinished: dispatch through the first entry's handle
                    ListHolder.checkState(2);
                    DispatchSignal signal = new DispatchSignal();
                    // Takes the first entry's handle even when a later entry was the unfinished
                    // one; the list cannot be empty here because the loop found an entry.
                    Object handle = ((TaskInfo) ((TaskEntry) entries.get(0)).info).handle;
                    Object obj = arg2;
                    scheduler.dispatch(handle, obj, signal, new DispatchRunnable(21, state));
                    signal.fire();
                    return Unit.INSTANCE;
                }
                ListHolder.checkState(2);
                scheduler.post(state.target, new TaskRunnable(24, state, (ViewGroup) arg));
                return Unit.INSTANCE;
            }

            default: {
                // Other kinds expect arg1 to be an AttachedView, group its AttachListener and arg2
                // the ViewTag to remove.
                View view = (AttachedView) target;
                AttachListener listener = (AttachListener) arg;
                view.removeOnAttachStateChangeListener(listener);
                ViewTag tag = (ViewTag) arg2;
                ViewHolder holder = ContextHelper.getHolder(view);
                holder.entries.remove(tag);
                return Unit.INSTANCE;
            }
        }
    }
}
