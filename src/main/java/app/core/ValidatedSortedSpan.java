package app.core;

import java.util.Iterator;
import java.util.List;

public final class ValidatedSortedSpan extends LoadedItem {
    public ValidatedSortedSpan(AppListHolder appListHolder, int start, int end, List list, int groupId) {
        // If bit 8 of groupId is set, the given list is dropped and the span starts empty.
        super(appListHolder, start, end, ((groupId & 8) != 0 ? EmptyList.INSTANCE : list), null);
    }

    @Override
    public final void validateSlots(List slots, List dockState, List occupiedSlots, List targetSlots, boolean isResize, boolean fromHotseat) {
        // Every target slot must be a ClockTextParams. The first one that is not stops validation
        // before the parent's checks run.
        if (!targetSlots.isEmpty()) {
            Iterator it = targetSlots.iterator();
            while (it.hasNext()) {
                if (!(((AppEntry) it.next()) instanceof ClockTextParams)) {
                    Preconditions.fail("Failed requirement.");
                    return;
                }
            }
        }
        super.validateSlots(slots, dockState, occupiedSlots, targetSlots, isResize, fromHotseat);
    }

    /** The widgets whose providers the stack shows, in order. */
    public final List getProviders() {
        return this;
    }

    /** Puts widget on top of the stack, and tells the stack's owner (which keeps the stack as it is now). */
    public final void push(Object widget) {
        add(widget);
        ((AppListHolder) owner).stackChanged(this);
    }
}
