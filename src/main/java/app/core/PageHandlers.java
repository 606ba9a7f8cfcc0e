/*
 * Repository over a BaseDatabase. It builds three ScratchBuffers, with codes 12, 13 and 2, that
 * each point back at it. Both lookups wrap the given id in a LauncherQueries of code 14 and run it
 * through QueryRunner.perform on the owner with the flags true and false. They differ only in the
 * type the result is cast to.
 */
package app.core;

public final class PageHandlers implements IconEntryRepository {
    public static final PageHandlersCompanion Companion = new PageHandlersCompanion();
    public final BaseDatabase owner;
    public final ScratchBuffer primaryHandler;
    public final ScratchBuffer secondaryHandler;
    public final ScratchBuffer tertiaryHandler;

    public PageHandlers(BaseDatabase baseDatabase) {
        this.owner = baseDatabase;
        // Each buffer receives this repository, so the buffers are built only after owner has been
        // set.
        this.primaryHandler = new ScratchBuffer(12, this);
        this.secondaryHandler = new ScratchBuffer(13, this);
        this.tertiaryHandler = new ScratchBuffer(2, this);
    }

    /** The stored Shortcut row with that id (LauncherQueries 14), null when there is none. */
    public final ShortcutEntity findById(long id) {
        return (ShortcutEntity) QueryRunner.perform(this.owner, true, false, new LauncherQueries((int) id, this, 14));
    }

    /**
     * Same code-14 query as findById, but it takes an int id and casts the result to IconEntry
     * instead of ShortcutEntity.
     */
    public final IconEntry awaitValue(int i) {
        LauncherQueries launcherQueries = new LauncherQueries(i, this, 14);
        // Runs the query against the owning database.
        return (IconEntry) QueryRunner.perform(this.owner, true, false, launcherQueries);
    }
}
