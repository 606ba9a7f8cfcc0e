/*
 * Immutable pairing of an integer slot with a LazyScope payload.
 */
package app.core;

public final class IndexedPayload {
    public final LazyScope payload;
    public final int slot;

    public IndexedPayload(int slot, LazyScope payload) {
        this.slot = slot;
        this.payload = payload;
    }

}
