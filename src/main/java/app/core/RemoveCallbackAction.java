package app.core;

public final class RemoveCallbackAction implements ActionHandler {

    public final int mode;
    public final SlideUpItemAnimator owner;
    public final BaseViewHolder item;

    public RemoveCallbackAction(SlideUpItemAnimator itemHolder, BaseViewHolder itemRef, int mode) {
        this.mode = mode;
        this.owner = itemHolder;
        this.item = itemRef;
    }

    /**
     * result must be a Boolean; null or another type throws on the cast.
     */
    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        boolean booleanValue = (Boolean) result;

        // Both modes share one sequence and differ only in the list cleared: additionAnimations
        // for 0, removeAnimations otherwise.
        switch (mode) {
            case 0:

                // The view is reset only when the callback reports true.
                if (booleanValue) {
                    SlideUpItemAnimator.resetView(item.itemView);
                }

                // detach and the list removal come before the isRunning check, so finish is called
                // once the last item is done.
                owner.dispatchFinished(item);
                owner.additionAnimations.remove(item);

                if (!owner.isRunning()) {
                    owner.dispatchFinishedWhenDone();
                }

                return unit;
            default:

                if (booleanValue) {
                    SlideUpItemAnimator.resetView(item.itemView);
                }

                owner.dispatchFinished(item);
                owner.removeAnimations.remove(item);

                if (!owner.isRunning()) {
                    owner.dispatchFinishedWhenDone();
                }

                return unit;
        }
    }
}
