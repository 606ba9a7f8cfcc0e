package dralalio.launcher.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.core.FontDialogHost;
import app.core.GridCallbacks;
import app.core.JvmHaltError;
import app.core.ScrollRecycler;
import app.core.ScrollState;

/**
 * Both scroll callbacks go through rubberBand.handleScroll with this manager passed in, so
 * rubberBand decides how each scroll delta is applied.
 */
public class RubberBandListLayoutManager extends LinearLayoutManager implements GridCallbacks {

    @NonNull
    public final FontDialogHost rubberBand;

    public RubberBandListLayoutManager(@NonNull Context context, @NonNull FontDialogHost rubberBand, int layoutDirection) {
        super(context, layoutDirection, false);

        this.rubberBand = rubberBand;
    }

    @Override
    public final void RW8ipqIIYah(final int scrollState) {
        this.rubberBand.setScrollState(scrollState);
    }

    @Override
    public final int jfGTCWhJxanoU(int delta, @NotNull final ScrollRecycler recycler, @NotNull final ScrollState state) {
        return this.rubberBand.handleScroll(delta, recycler, state, this);
    }

    @Override

    public final int s5y555pvmW7lyipBiPAdJV61ffc(int delta, @NotNull final ScrollRecycler recycler, @NotNull final ScrollState state) {
        return this.rubberBand.handleScroll(delta, recycler, state, this);
    }

    @Override
    public final int scrollBy(final int delta, @NotNull final ScrollRecycler recycler, @NotNull final ScrollState state) {
        // the layout's current orientation
        final int value = CIazxevQdLm9sWw0pF0IQV;

        // Calls the super versions of the two scroll methods, so scrolling here never re-enters
        // the overrides above. Only HORIZONTAL and VERTICAL are handled.
        switch (value) {
            case RecyclerView.HORIZONTAL: return super.jfGTCWhJxanoU(delta, recycler, state);
            case RecyclerView.VERTICAL: return super.s5y555pvmW7lyipBiPAdJV61ffc(delta, recycler, state);
            default:
                // Any other orientation value goes to JvmHaltError.fail; the 0 below is returned
                // only if fail returns.
                JvmHaltError.fail(value);
                return 0;
        }
    }
}
