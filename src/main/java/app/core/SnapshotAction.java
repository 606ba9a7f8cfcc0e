/*
 * One-argument function whose kind picks what it does. Kind 0 passes an accessibility event from
 * the holder's view to that view's parent and returns whether the parent accepted it. Any other
 * kind sets up read observation again for a modified object.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class SnapshotAction extends Lambda implements ActionFunction {
    public final int kind;
    public final ViewHolder owner;

    public SnapshotAction(ViewHolder viewHolder, int i) {
        super(1);
        this.kind = i;
        this.owner = viewHolder;
    }

    @Override
    public final Object invoke(Object argument) {
        int i = this.kind;
        ViewHolder viewHolder = this.owner;
        switch (i) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) argument;
                View view = viewHolder.view;
                // getParent() must be non-null here, or this call throws NullPointerException.
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent));
            default:
                ModifiedObject modifiedObject = (ModifiedObject) argument;
                // Observation is set up only when the object's readers set contains the object
                // itself.
                if (modifiedObject.readers.contains(modifiedObject)) {
                    SnapshotObserver snapshotObserver = viewHolder.view.getSnapshotObserver();
                    SnapshotAction snapshotAction = viewHolder.action;
                    ObserveAction observeAction = new ObserveAction(1, modifiedObject, viewHolder);
                    // The holder's action and a new kind-1 ObserveAction over the object and
                    // holder are passed along with the object.
                    snapshotObserver.observer.observeReads(modifiedObject, snapshotAction, observeAction);
                }
                // Unit is returned whether or not observation was set up.
                return Unit.INSTANCE;
        }
    }
}
