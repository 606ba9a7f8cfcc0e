package app.core;

/**
 * What to do with existing periodic work of the same name, as ExistingPolicy is for one-time work; the
 * constants stand for androidx.work.ExistingPeriodicWorkPolicy's of the same names.
 */
public enum ExistingPeriodicPolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE;
}
