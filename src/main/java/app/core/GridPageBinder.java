package app.core;

/**
 * The span sizes of the home screen's paged grid over the rows of its page provider: each row
 * takes one column, as AppCatalogHandle's lookups give (no file shows a row that takes more; a guess).
 */
public final class GridPageBinder extends AppCatalogHandle {
    public final PageProvider pages;

    public GridPageBinder(PageProvider pages) {
        super(0);
        this.pages = pages;
    }
}
