/*
 * Tracks a single press along two input paths. Direct pointer events go through onPointerEvent and
 * activeGesture, and indirect changes go through updateSelection and selectedItem. In the Main
 * pass a down starts a press and is consumed, and all changes going up completes it with
 * onRelease. On either path, a consumed change cancels the press; a direct change out of bounds or
 * an indirect move beyond touch slop also cancels it. In the Final pass, any other consumed change
 * cancels the press. resetSelection clears only the field its flag selects and then calls
 * onCancel.
 */
package app.core;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class SelectionController extends PressGestureNode {
    public PointerChange activeGesture;
    public IndirectPointerChange selectedItem;

    public SelectionController(InteractionTracker interactionTracker, IndicationProvider indicationProvider, boolean enabled, ClickCallback clickCallback) {
        super(interactionTracker, indicationProvider, enabled, clickCallback);
    }

    @Override
    public final boolean consumeKeyEvent(KeyEvent keyEvent) {
        // No key event is ever claimed here; onKeyEvent only notifies InputHooks.
        return false;
    }

    @Override
    public final void onKeyEvent(KeyEvent keyEvent) {
        InputHooks.notifyInput();
    }

    @Override
    public final void onPointerEvent(PointerEventData gestureModel, StartMode startMode, long boundsSize) {
        super.onPointerEvent(gestureModel, startMode, boundsSize);
        if (startMode == StartMode.Main) {
            PointerChange activeChange = this.activeGesture;
            if (activeChange != null) {
                List list = gestureModel.changes;
                int size = list.size();
                // If any change is not an up, the code checks for cancellation. The press
                // completes only when every change has gone up; for example, with one pointer up
                // and one still down, the press stays open.
                for (int i = 0; i < size; i++) {
                    if (!CardLayoutFactory.changedToUp((PointerChange) list.get(i))) {
                        long touchPadding = getTouchPadding(boundsSize);
                        int size2 = list.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            PointerChange m = (PointerChange) list.get(i2);
                            // A change consumed elsewhere, or one outside the bounds plus touch
                            // padding, cancels the direct press.
                            if (m.isConsumed() || CardLayoutFactory.isOutOfBounds(m, boundsSize, touchPadding)) {
                                resetSelection(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                // every pointer went up: complete the press
                ((PointerChange) list.get(0)).consume();
                if (enabled) {
                    // The release reports the position saved at the down, not the up position.
                    onRelease(false, activeChange.position);
                    InputHooks.notifyInput();
                }
                // Cleared even when disabled, so the next down starts a fresh press.
                this.activeGesture = null;
            } else if (PointerEvents.isDownEvent(gestureModel, true)) {
                PointerChange m2 = (PointerChange) gestureModel.changes.get(0);
                m2.consume();
                // The down is consumed and stored even when disabled, but onPress and onRelease
                // run only when enabled.
                this.activeGesture = m2;
                if (enabled) {
                    onPress(m2);
                }
            }
        } else if (startMode == StartMode.Final && this.activeGesture != null) {
            List list2 = gestureModel.changes;
            int size3 = list2.size();
            for (int i3 = 0; i3 < size3; i3++) {
                PointerChange m3 = (PointerChange) list2.get(i3);
                // Changes are compared by reference, so only a change other than the tracked one
                // can trigger this cancel.
                if (m3.isConsumed() && m3 != this.activeGesture) {
                    resetSelection(false);
                    return;
                }
            }
        }
    }

    @Override
    public final void onCancelPointerInput() {
        super.onCancelPointerInput();
        resetSelection(false);
    }

    @Override
    public final void cancelGesture() {
        resetSelection(true);
    }

    @Override
    public final void updateSelection(Request request, StartMode startMode) {
        ArrayList arrayList = (ArrayList) request.changes;
        initializeIfNeeded();
        int i = 0;
        // Creates the IndirectInputNode delegate lazily, once, while enabled.
        if (this.enabled && this.inputDelegate == null) {
            IndirectInputNode inputNode = new IndirectInputNode(this);
            delegate(inputNode);
            this.inputDelegate = inputNode;
        }
        StartMode startMode2 = StartMode.Main;
        if (startMode == startMode2) {
            if (this.selectedItem == null) {
                int size = arrayList.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size) {
                        return;
                    }
                    if (Checks.changedToDown((IndirectPointerChange) arrayList.get(i2))) {
                        // When any change is a down, the change selected and consumed is the first
                        // in the list, not necessarily the one that went down.
                        IndirectPointerChange s = (IndirectPointerChange) arrayList.get(0);
                        s.consumed = true;
                        this.selectedItem = s;
                        if (enabled) {
                            onIndirectPress(s);
                            return;
                        }
                        return;
                    }
                    i2++;
                }
            } else {
                int size2 = arrayList.size();
                int i3 = 0;
                while (true) {
                    // The release completes only when every change is an unconsumed
                    // pressed-to-released transition. i is always 0 here, so the first change is
                    // consumed.
                    if (i3 >= size2) {
                        ((IndirectPointerChange) arrayList.get(i)).consumed = true;
                        if (enabled) {
                            onRelease(true, this.selectedItem.position);
                            InputHooks.notifyInput();
                        }
                        this.selectedItem = null;
                        return;
                    }
                    IndirectPointerChange s2 = (IndirectPointerChange) arrayList.get(i3);
                    if (!s2.consumed && s2.previousPressed && !s2.pressed) {
                        i3++;
                        i = 0;
                    } else {
                        float f = ((SizeSpec) Registry.currentValueOf(this, ErrorReporter.localViewConfiguration)).getTouchSlop();
                        int size3 = arrayList.size();
                        for (int i4 = 0; i4 < size3; i4++) {
                            IndirectPointerChange s3 = (IndirectPointerChange) arrayList.get(i4);
                            // For example, with a touch slop of 8 and a change 10 away from the
                            // selected position, the indirect press is cancelled.
                            boolean beyondSlop = Math.abs(PositionFormatter.getDistance(PositionFormatter.minus(s3.position, this.selectedItem.position))) > f;
                            if (s3.consumed || beyondSlop) {
                                resetSelection(true);
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        } else if (startMode == StartMode.Final && this.selectedItem != null) {
            int size4 = arrayList.size();
            for (int i5 = 0; i5 < size4; i5++) {
                IndirectPointerChange s4 = (IndirectPointerChange) arrayList.get(i5);
                if (s4.consumed && s4 != this.selectedItem) {
                    resetSelection(true);
                    return;
                }
            }
        }
    }

    /**
     * true clears the indirect selectedItem and false clears the direct activeGesture; the other
     * field is left as it is.
     */
    public final void resetSelection(boolean touchController) {
        if (touchController) {
            this.selectedItem = null;
        } else {
            this.activeGesture = null;
        }
        onCancel(touchController);
    }
}
