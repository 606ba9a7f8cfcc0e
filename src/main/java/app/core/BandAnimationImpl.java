package app.core;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * One step of a rubber band layout's animation (RubberBandSwipeAnimator: a swipe stretches the band, then
 * releases it): the step that withUpdate sets is run on the layout by applyTo (StretchUpdate kind 3 animates the
 * stretch to its amount, any other kind back to rest). A guess: no file shows more.
 */
public final class BandAnimationImpl {
    private StretchUpdate update;

    public BandAnimationImpl withUpdate(int slot, StretchUpdate update) {
        this.update = update;
        return this;
    }

    public void applyTo(RubberBandLayout layout) {
        StretchUpdate step = this.update;
        layout.animateOverscrollTo(step != null && step.getKind() == 3 ? step.getAmount() : 0f, false);
    }
}
