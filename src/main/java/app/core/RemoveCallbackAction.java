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

        // Both modes share one sequence and differ only in the list cleared at the end:
        // additionAnimations for 0, removeAnimations otherwise.
        switch (mode) {
            case 0:

                // The view is reset only when the callback reports true.
                if (booleanValue) {
                    SlideUpItemAnimator.resetView(item.itemView);
                }

                // detach comes before the isRunning check, so finish is called with this item
                // already detached.
                owner.dispatchFinished(item);

                if (!owner.isRunning()) {
                    owner.dispatchFinishedWhenDone();
                }

                owner.additionAnimations.remove(item);

                return unit;
            default:

                if (booleanValue) {
                    SlideUpItemAnimator.resetView(item.itemView);
                }

                owner.dispatchFinished(item);

                if (!owner.isRunning()) {
                    owner.dispatchFinishedWhenDone();
                }

                owner.removeAnimations.remove(item);

                return unit;
        }
    }
}
