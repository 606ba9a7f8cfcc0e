package app.core;

/** What an emoji lookup node holds: the emoji's metadata table. */
public interface TableSource {
    BufferTable getTable();
}
