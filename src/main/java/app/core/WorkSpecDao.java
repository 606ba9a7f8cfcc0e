package app.core;

/** Reads the stored work descriptions by id. */
public interface WorkSpecDao {
    /** The work of that id, or null when none is stored. */
    WorkSpecRecord getWorkSpec(String id);
}
