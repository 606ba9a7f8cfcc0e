package app.core;

/**
 * The section scrollbar's posted steps. Kind 0 runs every 64 ms while sections change under the finger: a change
 * since the last step (drag state 2) scrolls to the new section, else the drag goes idle (1), so the list scrolls
 * at most once a step. Kind 1 runs after a drag ends: the thumb is laid out at the list's position again (a guess).
 */
public final class UpdateRunnable implements Runnable {
    public final SectionScrollbar owner;
    public final int kind;

    public UpdateRunnable(SectionScrollbar owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (owner.dragState == 2) {
                owner.dragState = 3;
                owner.updateSectionScroll();
            } else {
                owner.dragState = 1;
            }
        } else {
            owner.refreshLayout();
        }
    }
}
