package app.core;

/**
 * A callback made with its owner and a kind: SmallImageViewHolder's sheet hands kind 0 to its CallbackHolder (a
 * result callback) and kind 1 to its adapter (the tiles' handler); FavoritesOnboardingStep schedules kind 3 when
 * confirmed with nothing selected. No file shows what kinds 0 and 1 do, so they do nothing (a guess).
 */
public final class ItemCallback implements ResultCallback2, TileHandler, Runnable {
    public final Object owner;
    public final int kind;

    public ItemCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public ItemCallback(int kind, Object owner) {
        this(owner, kind);
    }

    @Override
    public void onResult(ErrorReporter3 errorReporter3) {
    }

    /** Kind 3: the favourites' step was confirmed with no app picked, so its "no favorites" dialog (b.CaseLambda 3) shows. */
    @Override
    public void run() {
        if (kind == 3) ActionDispatcher7.submit(((BaseSectionController) owner).host.screenHost, new b.CaseLambda(3, owner));
    }
}
