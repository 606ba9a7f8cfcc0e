package app.core;

import java.nio.ByteBuffer;

/**
 * Walks emoji lookup nodes and tracks the variation selector that was seen.
 */
public final class TableBooleanReader {
    /**
     * Set from outside the shown code; read by hasEmojiPresentation when the table flag is absent
     * or zero.
     */
    public LookupNode table;
    public int variationSelector;
    public final LookupNode root;
    public LookupNode current;
    public int position;
    public int stage = 1;

    public TableBooleanReader(LookupNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Restores the start state: stage 1, the root node and position 0, matching a fresh reader.
     */
    public final void reset() {
        stage = 1;
        current = root;
        position = 0;
    }

    public final boolean hasEmojiPresentation() {
        BufferTable variantTable = current.value.getTable();
        // An offset of 0 means field 6 is absent, which counts the same as a stored false.
        int offset = variantTable.fieldOffset(6);
        if (offset == 0 || ((ByteBuffer) variantTable.buffer).get(variantTable.bufferPosition + offset) == 0) {
            // Flag not set: only an explicit VS16 (U+FE0F) selects emoji presentation.
            return variationSelector == 65039;
        } else {
            // Flag set in the table.
            return true;
        }
    }
}
