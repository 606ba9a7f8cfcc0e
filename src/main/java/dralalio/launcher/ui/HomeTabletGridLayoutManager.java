/*
 * A two-column grid layout manager that hands vertical scrolling and page selection to a
 * HomeGridController. Span sizes come from a GridPageBinder built over the page provider. The
 * controller receives this manager in scrollGrid and can call back into scrollBy to run the plain
 * superclass scroll.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.GridCallbacks;
import app.core.GridCompanion;
import app.core.GridPageBinder;
import app.core.HomeGridController;
import app.core.PageProvider;

public final class HomeTabletGridLayoutManager extends GridLayoutManager implements GridCallbacks {
    public static final GridCompanion Companion = new GridCompanion();
    public final HomeGridController gridController;

    public HomeTabletGridLayoutManager(Context $context, HomeGridController $gridController, PageProvider $pageBinder) {
        // Fixed span count of two; each item's width in spans is decided by the lookup set below.
        super($context, 2);
        this.gridController = $gridController;
        setSpanSizeLookup(new GridPageBinder($pageBinder));
    }

    // Gives the controller a way to reach the default scrolling of the superclass
    @Override
    public final int scrollBy(int $dx, RecyclerView.Recycler $recycler, RecyclerView.State $state) {
        // Goes to super directly: calling scrollVerticallyBy here would hand the call straight
        // back to the controller.
        return super.scrollVerticallyBy($dx, $recycler, $state);
    }

    @Override
    public final int scrollVerticallyBy(int dx, RecyclerView.Recycler $recycler, RecyclerView.State $state) {
        return this.gridController.scrollGrid(dx, $recycler, $state, this);
    }

    @Override
    public final void onPageSelected(int $page) {
        this.gridController.selectPage($page);
    }
}
