package app.core;

/**
 * A callback that the app's code runs when something happened (a long-pressed home item, an emoji
 * task, a finished icon assistant step): invoke runs it; accept and accept2 are the same call
 * with a value that its callers leave null.
 */
public interface Callback {
    void invoke();

    default void accept(Object value) {
        invoke();
    }

    default void accept2(Object value) {
        invoke();
    }
}
