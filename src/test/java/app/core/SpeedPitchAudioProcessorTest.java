package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One second of a 220 Hz tone through the speed/pitch processor (over Sonic): twice the speed gives
 * half the frames, half the speed twice the frames, and a halved output rate half the frames, each
 * to within a pitch period or so; the drained output ends the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedPitchAudioProcessorTest {

    private static long outputFrames(float speed, int outputSampleRate, int channels, int encoding) throws Exception {
        SpeedPitchAudioProcessor processor = new SpeedPitchAudioProcessor();
        processor.reset();
        processor.speed = speed;
        processor.outputSampleRate = outputSampleRate;
        processor.configure(new AudioFormat(44100, channels, encoding));
        processor.setListener(null);
        int bytesPerSample = encoding == C.ENCODING_PCM_FLOAT ? 4 : 2;
        long bytes = 0;
        for (int chunk = 0; chunk < 10; chunk++) {
            ByteBuffer input = ByteBuffer.allocateDirect(4410 * channels * bytesPerSample).order(ByteOrder.nativeOrder());
            for (int i = 0; i < 4410; i++) {
                double value = Math.sin(2 * Math.PI * 220 * (chunk * 4410 + i) / 44100.0);
                for (int c = 0; c < channels; c++) {
                    if (bytesPerSample == 4) {
                        input.putFloat((float) value);
                    } else {
                        input.putShort((short) (value * 10000));
                    }
                }
            }
            input.flip();
            processor.queueInput(input);
            bytes += processor.getOutput().remaining();
        }
        processor.queueEndOfStream();
        bytes += processor.getOutput().remaining();
        assertTrue(processor.isEnded());
        return bytes / (channels * bytesPerSample);
    }

    @Test
    public void speedAndRateScaleTheFrameCount() throws Exception {
        assertEquals(22050, outputFrames(2f, -1, 1, C.ENCODING_PCM_16BIT), 300);
        assertEquals(88200, outputFrames(0.5f, -1, 2, C.ENCODING_PCM_16BIT), 300);
        assertEquals(22050, outputFrames(1f, 22050, 1, C.ENCODING_PCM_FLOAT), 300);
    }
}
