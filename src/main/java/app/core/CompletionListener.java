/*
 * Callback interface with one no-argument method that returns nothing.
 */
package app.core;

public interface CompletionListener {
    void onComplete();
}
