/*
 * Animates list items. Added items start transparent and lowered by slideDistance, then fade in
 * and slide up into place; moved items are offset to their old position and slide back to zero
 * offset. animateAdd and animateMove only prepare the view and queue its holder.
 * runPendingAnimations then starts the queued animations and shifts each holder from a pending
 * list to a running list. endAnimation and endAnimations cut work short by resetting queued views
 * or cancelling running property animations.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * An item animator which adds new appeared items sliding from bottom to top.
 */
public class SlideUpItemAnimator extends ItemAnimatorBase {

    /**
     * Vertical start offset for added items, read once from a dimension resource.
     */
    public final float slideDistance;
    /**
     * Holders queued by animateAdd whose animation has not started yet.
     */
    public final ArrayList<BaseViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Holders whose fade and slide-in has been started by runPendingAnimations.
     */
    public final ArrayList<BaseViewHolder> additionAnimations = new ArrayList<>();
    /**
     * Holders queued by animateMove that wait for runPendingAnimations.
     */
    public final ArrayList<BaseViewHolder> pendingMoves = new ArrayList<>();
    /**
     * Running move animations, filled from pendingMoves by runPendingAnimations.
     */
    public final ArrayList<BaseViewHolder> removeAnimations = new ArrayList<>();

    /**
     * @param context Used to pull parameters from resources
     */
    public SlideUpItemAnimator(Context context) {
        slideDistance = CardLayoutFactory.getDimension(context, R.dimen.recycler_view_slide_up_animation_distance);
    }

    @Override
    public final void animateAdd(final BaseViewHolder holder) {
        final View view = holder.itemView;
        // Sets the start state at once, so the item is invisible and lowered before its animation
        // is run.
        view.setAlpha(0f);
        view.setTranslationY(slideDistance);
        pendingAdditions.add(holder);
    }

    @Override
    public final void runPendingAnimations() {
        // Lets the base class run its own pending work first.
        super.runPendingAnimations();

        if (!pendingAdditions.isEmpty()) {
            // Walks backward so that remove(i) never shifts an index still to be visited.
            for (int i = pendingAdditions.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = pendingAdditions.remove(i);
                final View view = holder.itemView;
                final BannerState alphaAnim = ViewAnimations.forProperty(view, BannerState.ALPHA);
                final BannerState yAnim = ViewAnimations.forProperty(view, BannerState.TRANSLATION_Y);
                final BannerState xAnim = ViewAnimations.forProperty(view, BannerState.TRANSLATION_X);
                // The last argument tells additions (0) from moves (1)
                new AnimatorGroup(new RemoveCallbackAction(this, holder, 0),
                    alphaAnim, yAnim, xAnim);
                // The targets are the resting state, full opacity and zero offset, which undoes
                // what animateAdd set.
                alphaAnim.animateTo(1f);
                yAnim.animateTo(0f);
                xAnim.animateTo(0f);
                additionAnimations.add(holder);
            }
        }

        if (!pendingMoves.isEmpty()) {
            for (int i = pendingMoves.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = pendingMoves.remove(i);
                final BannerState yAnim = ViewAnimations.forProperty(holder.itemView, BannerState.TRANSLATION_Y);
                final BannerState xAnim = ViewAnimations.forProperty(holder.itemView, BannerState.TRANSLATION_X);
                // Moves get only translation animators, because animateMove never changes alpha.
                new AnimatorGroup(new RemoveCallbackAction(this, holder, 1),
                    yAnim, xAnim);
                yAnim.animateTo(0f);
                xAnim.animateTo(0f);
                removeAnimations.add(holder);
            }
        }
    }

    @Override
    public final void endAnimation(final BaseViewHolder holder) {
        final View view = holder.itemView;

        // A queued addition that has not started is snapped to its final state and reported
        // finished.
        if (pendingAdditions.contains(holder)) {
            resetView(view);
            dispatchFinished(holder);
            pendingAdditions.remove(holder);
        }

        if (additionAnimations.contains(holder)) {
            cancelAdditionAnimation(holder, true);
        }

        if (pendingMoves.contains(holder)) {
            resetView(view);
            dispatchFinished(holder);
            pendingMoves.remove(holder);
        }

        if (removeAnimations.contains(holder)) {
            cancelRemoveAnimation(holder, true);
        }

        super.endAnimation(holder);
    }

    @Override
    public final void endAnimations() {
        // These loops read without removing; all four lists are cleared together afterwards.
        if (!pendingAdditions.isEmpty()) {
            for (int i = pendingAdditions.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = pendingAdditions.get(i);
                resetView(holder.itemView);
                dispatchFinished(holder);
            }
        }

        if (!additionAnimations.isEmpty()) {
            for (int i = additionAnimations.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = additionAnimations.get(i);
                // Passing false leaves the list alone during iteration; the clear below empties
                // it.
                cancelAdditionAnimation(holder, false);
            }
        }

        if (!pendingMoves.isEmpty()) {
            for (int i = pendingMoves.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = pendingMoves.get(i);
                resetView(holder.itemView);
                dispatchFinished(holder);
            }
        }

        if (!removeAnimations.isEmpty()) {
            for (int i = removeAnimations.size() - 1; i >= 0; --i) {
                final BaseViewHolder holder = removeAnimations.get(i);
                cancelRemoveAnimation(holder, false);
            }
        }

        pendingAdditions.clear();
        additionAnimations.clear();
        pendingMoves.clear();
        removeAnimations.clear();

        super.endAnimations();
    }

    @Override
    public final boolean animateMove(BaseViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (holder == null) {
            return false;
        }

        final View view = holder.itemView;
        // Adds the current translation so a view caught mid-animation starts where it is drawn.
        // For example, fromY 100 with translationY -20 gives startY 80.
        final int startX = fromX + (int) view.getTranslationX();
        final int startY = fromY + (int) view.getTranslationY();

        // Takes the holder out of every list before it is queued again.
        endAnimation(holder);

        final int deltaX = toX - startX;
        final int deltaY = toY - startY;
        // With no change in position, it reports finished and returns false, queueing nothing.
        if (deltaX == 0 && deltaY == 0) {
            dispatchFinished(holder);
            return false;
        }

        if (deltaX != 0) {
            // Offsets the view back to its start. With startX 50 and toX 80, deltaX is 30 and
            // translationX becomes -30, which the move animation takes to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }

        pendingMoves.add(holder);
        return true;
    }

    @Override
    public final boolean isRunning() {
        // Busy while any of the four lists holds a holder, or while the base class reports
        // running.
        return !(pendingAdditions.isEmpty() && additionAnimations.isEmpty() &&
            pendingMoves.isEmpty() && removeAnimations.isEmpty()) || super.isRunning();
    }

    /**
     * removeFromAnimationList is false when the caller is iterating additionAnimations and clears
     * the list itself.
     */
    public final void cancelAdditionAnimation(final BaseViewHolder holder,
                                              final boolean removeFromAnimationList) {
        final View view = holder.itemView;
        ViewAnimations.forProperty(view, BannerState.ALPHA).cancel();
        ViewAnimations.forProperty(view, BannerState.TRANSLATION_Y).cancel();
        ViewAnimations.forProperty(view, BannerState.TRANSLATION_X).cancel();

        if (removeFromAnimationList) additionAnimations.remove(holder);
    }

    /**
     * Restores full opacity and zero translation, the end state of both add and move animations.
     */
    public static void resetView(final View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /**
     * Cancels only the two translation animations, the same ones runPendingAnimations starts for
     * moves.
     */
    public final void cancelRemoveAnimation(final BaseViewHolder holder,
                                            final boolean removeFromAnimationList) {
        final View view = holder.itemView;
        ViewAnimations.forProperty(view, BannerState.TRANSLATION_Y).cancel();
        ViewAnimations.forProperty(holder.itemView, BannerState.TRANSLATION_X).cancel();

        if (removeFromAnimationList) removeAnimations.remove(holder);
    }
}
