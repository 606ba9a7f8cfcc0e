package app.core;

/**
 * The insights DAO's writers (OpcodeTask 10-12): an insert that returns the new row's id, an update of a score and
 * an insert of many rows. Their statements come from whoever builds it.
 */
public final class InsightsDao {
    public final InsertAdapter<InsightRecord> insightsDatabase;
    public final UpdateAdapter<InsightScore> scoreAdapter;
    public final InsertAdapter<Object> itemsAdapter;

    public InsightsDao(InsertAdapter<InsightRecord> insightsDatabase, UpdateAdapter<InsightScore> scoreAdapter,
            InsertAdapter<Object> itemsAdapter) {
        this.insightsDatabase = insightsDatabase;
        this.scoreAdapter = scoreAdapter;
        this.itemsAdapter = itemsAdapter;
    }
}
