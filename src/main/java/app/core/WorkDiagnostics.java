/*
 * Dumps diagnostics for a list of work records. Each record is mapped to a system id key, and
 * three databases are queried for its stored system id, its tags and its names. These values are
 * then formatted as one tab-separated row.
 */
package app.core;

import java.util.List;

public abstract class WorkDiagnostics {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        WorkLogger.tagWithPrefix("DiagnosticsWrkr");
    }

    // Builds one diagnostic row per work record; the rows are not kept.
    public static final void dumpWorkInfo(WorkTagStore workTagStore, WorkNameStore workNameStore,
            SystemIdStore systemIdStore, List workRecords) {
        for (WorkRecord workRecord : (List<WorkRecord>) workRecords) {
            SystemIdKey key = SystemIdInfoMapper.toSystemIdInfo(workRecord);
            String workId = workRecord.id;
            String workSpecId = key.workSpecId;
            int keySystemId = key.systemId;
            SystemIdRecord systemIdRecord = (SystemIdRecord) DatabaseAccess.query(systemIdStore.__db, true, false,
                    new SystemIdQuery(workSpecId, keySystemId, 0));
            // If no system id record is found, systemId stays null, and StringBuilder appends it
            // as the text "null".
            Integer systemId = systemIdRecord != null ? Integer.valueOf(systemIdRecord.systemId) : null;
            // Tags and names are each joined with commas into a single column.
            String tags = CollectionJoiner.joinToString((List) DatabaseAccess.query(workTagStore.__db,
                    true, false, new TagQuery(workId, 29)), ",", null, null, null, 62);
            String names = CollectionJoiner.joinToString((List) DatabaseAccess.query(workNameStore.__db,
                    true, false, new NameQuery(workId, 11)), ",", null, null, null, 62);
            // Columns follow in this order, separated by tab-space: work id, attempt count, system
            // id, state name, tags, names.
            StringBuilderFactory.create("\n", workId, "\t ").append(workRecord.attemptCount).append("\t ")
                    .append(systemId).append("\t ").append(workRecord.state.name()).append("\t ").append(tags)
                    .append("\t ").append(names).append('\t');
        }
    }
}
