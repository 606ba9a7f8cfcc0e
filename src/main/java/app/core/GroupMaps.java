/*
 * Holds one GroupMap, EMPTY, that callers share instead of making their own.
 */
package app.core;

/**
 * Shared group maps.
 */
public final class GroupMaps {
    public static final GroupMap EMPTY = new GroupMap();

    private GroupMaps() {
    }
}
