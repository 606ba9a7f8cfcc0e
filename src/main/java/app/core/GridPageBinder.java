package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The span sizes of the home screen's paged grid over the rows of its page provider: each row
 * takes one column (no file shows a row that takes more; a guess).
 */
public final class GridPageBinder extends GridLayoutManager.SpanSizeLookup {
    public final PageProvider pages;

    public GridPageBinder(PageProvider pages) {
        this.pages = pages;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
