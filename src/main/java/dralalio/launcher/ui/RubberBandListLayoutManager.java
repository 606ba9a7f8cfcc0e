/*
 * Sends the scrolling of a linear RecyclerView list through a rubber band helper. The horizontal
 * and vertical scroll overrides, and scroll state changes, go to the helper, which receives this
 * manager. scrollBy then does the real LinearLayoutManager scroll for the current orientation.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.core.FontDialogHost;
import app.core.GridCallbacks;
import app.core.JvmHaltError;

public class RubberBandListLayoutManager extends LinearLayoutManager implements GridCallbacks {

    @NonNull
    public final FontDialogHost rubberBand;

    /**
     * layoutDirection becomes the LinearLayoutManager orientation, and reverseLayout is always
     * false.
     */
    public RubberBandListLayoutManager(@NonNull Context context, @NonNull FontDialogHost rubberBand, int layoutDirection) {
        super(context, layoutDirection, false);

        this.rubberBand = rubberBand;
    }

    @Override
    public final void onScrollStateChanged(final int scrollState) {
        this.rubberBand.setScrollState(scrollState);
    }

    @Override
    public final int scrollHorizontallyBy(int delta, @NotNull final RecyclerView.Recycler recycler, @NotNull final RecyclerView.State state) {
        return this.rubberBand.handleScroll(delta, recycler, state, this);
    }

    @Override

    public final int scrollVerticallyBy(int delta, @NotNull final RecyclerView.Recycler recycler, @NotNull final RecyclerView.State state) {
        return this.rubberBand.handleScroll(delta, recycler, state, this);
    }

    /**
     * Calls the super implementations directly, so LinearLayoutManager decides how far the list
     * actually scrolls. This also skips the overrides above, which would send the call back to the
     * helper.
     */
    @Override
    public final int scrollBy(final int delta, @NotNull final RecyclerView.Recycler recycler, @NotNull final RecyclerView.State state) {
        // the layout's current orientation
        final int value = getOrientation();

        switch (value) {
            case RecyclerView.HORIZONTAL: return super.scrollHorizontallyBy(delta, recycler, state);
            case RecyclerView.VERTICAL: return super.scrollVerticallyBy(delta, recycler, state);
            // Reached only for an orientation other than horizontal or vertical.
            default:
                JvmHaltError.fail(value);
                return 0;
        }
    }
}
