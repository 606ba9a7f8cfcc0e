/*
 * Callback with a single method that receives each DataEvent it is handed.
 */
package app.core;

public interface DataListener {
    void onDataEvent(DataEvent event);
}
