package app.core;

public final class RemoveCallbackAction implements ActionHandler {

    public final int mode;
    public final ItemHolder owner;
    public final ItemRef item;

    public RemoveCallbackAction(ItemHolder itemHolder, ItemRef itemRef, int mode) {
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
                    ItemHolder.resetView(item.view);
                }

                // detach comes before the isRunning check, so finish is called with this item
                // already detached.
                owner.detach(item);

                if (!owner.isRunning()) {
                    owner.finish();
                }

                owner.additionAnimations.remove(item);

                return unit;
            default:

                if (booleanValue) {
                    ItemHolder.resetView(item.view);
                }

                owner.detach(item);

                if (!owner.isRunning()) {
                    owner.finish();
                }

                owner.removeAnimations.remove(item);

                return unit;
        }
    }
}
