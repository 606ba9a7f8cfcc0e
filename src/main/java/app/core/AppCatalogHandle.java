package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

/**
 * A base with a mode (or a list), serving several kinds of subclasses: span size lookups of a grid
 * (each item one span unless the subclass says otherwise), word range finders and weighted
 * operations. Each subclass overrides what it is; refresh lets a holder reload.
 */
public abstract class AppCatalogHandle extends GridLayoutManager.SpanSizeLookup {

    public final int mode;

    public final List items;

    public AppCatalogHandle(int mode) {
        this.mode = mode;
        this.items = null;
    }

    public AppCatalogHandle(List items) {
        this.mode = 0;
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }

    /** The stream of the catalog that the handle makes (ObservableFactory); none unless the subclass makes one. */
    public Scope createObservable() {
        return null;
    }

    /** Reloads what the handle holds; nothing to do unless the subclass holds something. */
    public void refresh() {
    }
}
