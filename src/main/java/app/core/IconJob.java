package app.core;

/** A resolved icon job; its record is the score update it yields (DialogActionHandler). */
public interface IconJob {
    ScoreUpdate toRecord();

    /** Whether the item stays out of folders (the app options sheet then offers no folder tiles); none does by default. */
    default boolean isFolderExcluded() {
        return false;
    }
}
