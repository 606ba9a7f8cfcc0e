/*
 * Subtitle decoder that runs a SubtitleParser over each input buffer's bytes and stores the parsed
 * cues and timing on the paired output buffer. The base decoder gets its buffers from the create
 * methods and calls decode once per sample. Parse errors are returned as exceptions, not thrown.
 */
package app.core;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public final class TextDecoderAdapter extends BaseDecoder implements SubtitleDecoderApi {
    public final SubtitleParser parser;

    public TextDecoderAdapter(SubtitleParser subtitleParser) {
        super(new InputBuffer[2], new OutputBuffer[2]);
        int i = this.inputBufferCount;
        SlotBase[] buffers = this.outputBufferArray;
        // The constructor sizes two input and two output slots. This check requires the input
        // count to equal the output array length before every output slot is given 1024 bytes of
        // capacity.
        BitmapUtils2.checkState(i == buffers.length);
        for (SlotBase buffer : buffers) {
            buffer.ensureCapacity(1024);
        }
        this.parser = subtitleParser;
    }

    @Override
    public final PoolItem createOutputBuffer() {
        return new OutputBuffer(this);
    }

    @Override
    public final SlotBase createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public final DecoderException wrapDecodeError(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    /**
     * Position updates are ignored; timing comes only from each input buffer.
     */
    @Override
    public final void setPositionUs(long j) {
    }

    @Override
    public final DecoderException decode(SlotBase input, PoolItem output, boolean resetDecoder) {
        InputBuffer inputBuffer = (InputBuffer) input;
        OutputBuffer outputBuffer = (OutputBuffer) output;
        try {
            // Keeps the checked catch clause below valid
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer byteBuffer = inputBuffer.buffer;
            byte[] byteArray = byteBuffer.array();
            int limit = byteBuffer.limit();
            SubtitleParser subtitleParser = this.parser;
            // When the caller asks for a reset, parser state is cleared before parsing, so earlier
            // samples do not carry into this one.
            if (resetDecoder) {
                subtitleParser.reset();
            }
            CueSource cues = subtitleParser.parse(byteArray, 0, limit);
            long timeUs = inputBuffer.timeUs;
            long subsampleOffsetUs = inputBuffer.subsampleOffsetUs;
            outputBuffer.startTimeUs = timeUs;
            outputBuffer.cues = cues;
            // Long.MAX_VALUE means there is no subsample offset. For example, timeUs 5000 with
            // that offset gives a presentation time of 5000, while an offset of 6000 gives 6000.
            outputBuffer.presentationTimeUs = subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : timeUs;
            outputBuffer.shouldSkip = false;
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
