package app.core;

/** Whether something may be done now (a section's editor asks it before it opens; LoadItemsCoroutine). */
public interface AccessGuard {
    boolean isGranted();
}
