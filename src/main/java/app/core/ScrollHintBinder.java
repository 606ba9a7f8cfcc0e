package app.core;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Binds the icon dialog's horizontal tile row (PreviewHost): the list shows the adapter's tiles side by
 * side inside the rubber band layout, and the scroll hint over the row's end shows while the row can
 * still scroll that way.
 */
public final class ScrollHintBinder {

    public ScrollHintBinder(RecyclerView recycler, RecyclerView.Adapter adapter, UiScope scope,
            RubberBandLayout rubberBand, View hint, AnimationSource haptics) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                hint.setVisibility(view.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }
}
