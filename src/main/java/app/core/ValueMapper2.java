/*
 * Declares a plain object transform and one that also takes a Continuation2.
 */
package app.core;

public interface ValueMapper2 {
    Object transformInput(Object obj);

    Object transformWithContext(Continuation2 continuation2, Object obj);
}
