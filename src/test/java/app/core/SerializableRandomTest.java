package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The shared random source hands its draws on to the platform generator, bit counts and bounds kept. */
public class SerializableRandomTest {
    @Test
    public void drawsKeepTheirBitCountAndBounds() {
        SerializableRandom random = ProgressSource.defaultRandom;
        for (int i = 0; i < 200; i++) {
            // Zero bits give 0, and 5 bits stay below 32; 32 bits may take any int.
            assertEquals(0, random.nextInt(0));
            int fiveBits = random.nextInt(5);
            assertTrue(fiveBits >= 0 && fiveBits < 32);
            int bounded = random.nextIntBounded(7);
            assertTrue(bounded >= 0 && bounded < 7);
            float fraction = ProgressSource.instance.fraction();
            assertTrue(fraction >= 0f && fraction < 1f);
        }
    }
}
