/*
 * Callback contract for chunk changes: inserts carrying an item and a count, removals by position
 * and count, moves, and swaps of two positions.
 */
package app.core;

public interface ChunkListener {
    void onInsert(int position, Object item, int count);
    void onRemove(int position, int count);
    void onMove(int from, int to);
    void onSwap(int position1, int position2);
}
