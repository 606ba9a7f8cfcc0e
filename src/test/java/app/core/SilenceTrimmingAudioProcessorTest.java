package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trimming processor drops its start frames and holds its end frames back once a flush has
 * applied its configuration; the held frames come out at the end of the stream, unless a new
 * configuration is pending then, which trims them.
 */
@RunWith(RobolectricTestRunner.class)
public class SilenceTrimmingAudioProcessorTest {

    // 16-bit stereo: 4 bytes a frame.
    private static final AudioFormat STEREO = new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT);

    private static SilenceTrimmingAudioProcessor processor() throws Exception {
        SilenceTrimmingAudioProcessor processor = new SilenceTrimmingAudioProcessor();
        processor.trimStartFrames = 2;
        processor.trimEndFrames = 1;
        assertEquals(STEREO, processor.configure(STEREO));
        processor.setListener(null);
        return processor;
    }

    private static ByteBuffer frames(int count) {
        ByteBuffer input = ByteBuffer.allocateDirect(count * 4);
        for (int i = 0; i < count * 4; i++) {
            input.put((byte) i);
        }
        input.flip();
        return input;
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.remaining()];
        buffer.get(out);
        return out;
    }

    @Test
    public void dropsStartFramesAndEmitsHeldEndFramesAtEndOfStream() throws Exception {
        SilenceTrimmingAudioProcessor processor = processor();
        assertTrue(processor.isActive());

        processor.queueInput(frames(5));
        assertArrayEquals(new byte[] {8, 9, 10, 11, 12, 13, 14, 15}, bytes(processor.getOutput()));

        processor.queueEndOfStream();
        assertFalse(processor.isEnded());
        assertArrayEquals(new byte[] {16, 17, 18, 19}, bytes(processor.getOutput()));
        assertTrue(processor.isEnded());
        assertEquals(2, processor.outputFrames);
    }

    @Test
    public void pendingConfigurationTrimsHeldFramesAtEndOfStream() throws Exception {
        SilenceTrimmingAudioProcessor processor = processor();
        processor.queueInput(frames(5));
        processor.getOutput();

        processor.configure(STEREO);
        processor.queueEndOfStream();

        assertTrue(processor.isEnded());
        assertEquals(0, processor.getOutput().remaining());
        assertEquals(3, processor.outputFrames);
        // Three trimmed frames at 44.1 kHz are 68 microseconds.
        assertEquals(1_000_000L - 68L, processor.scaleDuration(1_000_000L));
    }
}
