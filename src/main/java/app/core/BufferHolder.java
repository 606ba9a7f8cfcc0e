/*
 * Holds one GroupMap that is created with the holder and never reassigned.
 */
package app.core;

public final class BufferHolder {
    public final GroupMap buffer = new GroupMap();
}
