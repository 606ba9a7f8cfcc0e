package app.core;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import java.nio.ByteBuffer;

/**
 * A metadata decoder that reads a whole input buffer at once (media3's SimpleMetadataDecoder shape): parse checks the
 * buffer and hands it to parseBuffer. AppUtils2 carried this role beside the corner treatment that PathOffsetHelper
 * draws; the corner treatment keeps AppUtils2 (it has the caller), this role moved here under its own name.
 */
public abstract class MetadataBufferDecoder {
    public DecodedMetadata parse(MetadataInputBuffer timedSlot) {
        ByteBuffer byteBuffer = timedSlot.data;
        // getClass() throws NullPointerException when data is null, before the checks below run.
        byteBuffer.getClass();
        // The buffer must start at position 0, be array-backed and have array offset 0, so buffer
        // positions and backing-array indices coincide.
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return parseBuffer(timedSlot, byteBuffer);
    }

    public abstract DecodedMetadata parseBuffer(MetadataInputBuffer timedSlot, ByteBuffer byteBuffer);
}
