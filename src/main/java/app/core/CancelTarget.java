package app.core;

/** What a cancelable task (ConfigHolder, kind 12) cancels, once. */
public interface CancelTarget {
    void performCancel();
}
