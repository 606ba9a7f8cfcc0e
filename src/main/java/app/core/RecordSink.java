/*
 * Declares a sink that describes itself, can be cleared, and takes package name and long hash
 * pairs.
 */
package app.core;

public interface RecordSink {
    String describe();

    void clear();
    void record(String packageName, long hash);
}
