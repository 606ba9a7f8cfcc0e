package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The app's list item animator: RecyclerView's DefaultItemAnimator, with the calls that its subclasses make on
 * the app's BaseViewHolder. A subclass overrides animateAdd, animateMove, onMove (a change), canDrop (reuse of a
 * changed holder) or endAnimation for its own animations and leaves the rest (removals, other holders) to
 * DefaultItemAnimator.
 */
public abstract class ItemAnimatorBase extends DefaultItemAnimator {
    /** Duration of the animations that a subclass starts itself. */
    public long duration = getMoveDuration();
    /** Holders whose own animation runs; their listeners drop them when it ends. */
    public final ArrayList<BaseViewHolder> pendingRemovals = new ArrayList<>();

    public void animateAdd(BaseViewHolder holder) {
        super.animateAdd(holder);
    }

    public boolean animateMove(BaseViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    public void endAnimation(BaseViewHolder holder) {
        super.endAnimation(holder);
    }

    /** A change of oldHolder's item into newHolder; true when an animation was queued. */
    public boolean onMove(BaseViewHolder oldHolder, BaseViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    /** Whether a changed item may keep its holder. */
    public boolean canDrop(BaseViewHolder holder) {
        return super.canReuseUpdatedViewHolder(holder);
    }

    /** Reports the change of the holder done without animating it. */
    public final void onDropped(BaseViewHolder holder) {
        dispatchChangeFinished(holder, true);
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            animateAdd((BaseViewHolder) holder);
            return true;
        }
        return super.animateAdd(holder);
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (holder instanceof BaseViewHolder) {
            return animateMove((BaseViewHolder) holder, fromX, fromY, toX, toY);
        }
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            endAnimation((BaseViewHolder) holder);
        } else {
            super.endAnimation(holder);
        }
    }

    @Override
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromX, int fromY, int toX, int toY) {
        if (oldHolder instanceof BaseViewHolder && newHolder instanceof BaseViewHolder) {
            return onMove((BaseViewHolder) oldHolder, (BaseViewHolder) newHolder, fromX, fromY, toX, toY);
        }
        return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    @Override
    public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            return canDrop((BaseViewHolder) holder);
        }
        return super.canReuseUpdatedViewHolder(holder);
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || super.isRunning();
    }

    /** Reports the holder's animation done. */
    public final void dispatchFinished(BaseViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports all animations done once none runs any more. */
    public final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
