package app.core;

/** Filters the app catalog (source, an AppSearchController) by what the items' DAO holds (LauncherWorker 5). */
public final class ItemFilterTask {
    public final Object source;
    public final Object itemDao;

    public ItemFilterTask(Object source, Object itemDao) {
        this.source = source;
        this.itemDao = itemDao;
    }
}
