package app.core;

/**
 * The background part of ItemFilter.fetchCounts (continuation null when first made): the counts of a widget's
 * items by tag and local id. No file shows the model's query, so there are none to give (null).
 */
public final class FetchCountsTask implements SuspendFunction {
    public final Integer tagId;
    public final Integer localId;
    public final LauncherModel model;
    public final long appWidgetId;
    public final Object continuation;

    public FetchCountsTask(Integer tagId, Integer localId, LauncherModel model, long appWidgetId, Object continuation) {
        this.tagId = tagId;
        this.localId = localId;
        this.model = model;
        this.appWidgetId = appWidgetId;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return null;
    }
}
