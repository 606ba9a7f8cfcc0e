/*
 * Keeps a lazily built draw result in drawHolder and forwards each event to the handler it holds.
 * The attach, start, pause, destroy and run callbacks call invalidateDraw, which drops the result
 * and notifies DrawNodes. The next handleEvent then schedules a new draw and requires pending to
 * be set by it. The constructor links the holder back to this owner.
 */
package app.core;

public final class DrawOwner extends AnimationEvaluator implements Task , DrawCallbacks , RegionListener {
//Fields
    public final DrawCache drawHolder;
    public boolean drawn;
    public final DrawRenderer renderer;

//Methods
    public DrawOwner(final DrawCache drawHolder, final DrawRenderer renderer) {
        super();
        this.drawHolder = drawHolder;
        this.renderer = renderer;
        // The back-link lets the holder reach the owner that draws into it.
        drawHolder.owner = this;
    }

    @Override
    public void run() {
        this.invalidateDraw();
    }

    @Override
    public void onPause() {
        this.invalidateDraw();
    }

    @Override
    public void onStarted() {
        this.invalidateDraw();
    }

    @Override
    public void handleEvent(final ImageView2 event) {
        if (!this.drawn) {
            // Clearing pending first means a non-null value afterwards can only come from this
            // scheduled draw.
            this.drawHolder.pending = null;
            DrawNodes.schedule(this, new IndexedLambda(3, this, this.drawHolder));
            if (this.drawHolder.pending == null) {
                throw DialogFactory.create("DrawResult not defined, did you forget to call onDraw?");
            }
            // Once set, later events reuse the cached result until invalidateDraw resets the flag.
            this.drawn = true;
        }
        ((ActionHandler) this.drawHolder.pending.pending).handle(event);
    }
    @Override
    public void onDetach() {
    }
    @Override
    public void onDestroy() {
        this.invalidateDraw();
    }

    @Override
    public long getDrawingTime() {
        // Drawing time comes from the registry's stored value, converted to milliseconds.
        final RegionRegistry registry = BundleFactory.dataOf(this, 4);
        return DelayHelper.toMillis(registry.value);
    }
    @Override
    public LayoutState getSavedState() {
        return BundleFactory.stateOf(this).insets;
    }
    @Override
    public Direction getLayoutDirection() {
        return BundleFactory.stateOf(this).direction;
    }

    public void invalidateDraw() {
        this.drawn = false;
        this.drawHolder.pending = null;
        DrawNodes.notifyDrawn(this);
    }
    @Override
    public void   onAttach() {
        this.invalidateDraw();
    }
}
