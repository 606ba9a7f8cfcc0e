/*
 * Decodes array elements in order, handing out indices until a known length is reached, or without
 * one until the parser's current byte is 255.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class TaggedArrayDecoder extends BaseTagDecoder {
//Fields
    public int elementIndex;
//Methods
    public TaggedArrayDecoder(
            final FormatConfig json,
            final InputReader reader)
             {
            super(json, reader);
        }

    @Override
    public void  readLongs(long[] tags) {
        // Cached tags go first: with no new tags they are used alone, otherwise both arrays are
        // joined, cached then new.
        if (this.cachedValues != null) {
            if (tags == null) {
                tags = this.cachedValues;
            } else {
                final Request merged = new Request(10, (byte) 0);
                merged.append(this.cachedValues);
                merged.append(tags);
                tags = merged.build();
            }
        }
        // A non-negative result becomes the element limit; a negative result leaves decoding
        // unbounded.
        final int size = parser.findIndex(tags, 159, 128, "array");
        if (size >= 0) {
            this.hasLimit = true;
            this.limit = size;
        }
    }

    @Override
    public final int decodeElementIndex(final SerialDescriptor descriptor) {
        if (!this.hasLimit && parser.currentByte == 255
                || this.hasLimit && this.elementIndex >= this.limit) {
            return -1;
        }
        final int elementIndex = this.elementIndex;
        ++this.elementIndex;
        // Each returned index also records the descriptor's mode for that index.
        this.migrationMode = DescriptorHelper.indexAt(descriptor, elementIndex);
        return elementIndex;
    }
}
