/*
 * Declares a writeSamples sink whose balance defaults to zero.
 */
package app.core;

public interface SampleMixer {
    default float getBalance() {
        return 0.0f;
    }

    void writeSamples(
            int sampleCount,
            Context2 channelMask,
            int[] buffer,
            int[] offsets);
}
