/*
 * Encodes and decodes ImportedThemePayload with JsonCodec and the payload's own serializer. A null
 * file id is written out as an explicit null and read back as null. Fields are read in any order.
 * A payload without its theme id is refused with SerializationException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payload that ThemeMapper stores for an imported theme, written and read back as ThemeMapper encodes it. */
@RunWith(RobolectricTestRunner.class)
public class ImportedThemePayloadTest {

    /**
     * Raw type so the Java calls to encode and decode need no casts.
     */
    private final KSerializer serializer = ImportedThemePayload.Companion.serializer();

    @Test
    public void payloadRoundTripsAndKeepsANullFileId() {
        String json = JsonCodec.instance.encode(serializer, new ImportedThemePayload("theme-7", null));
        // The null file id is written explicitly rather than left out.
        assertEquals("{\"sourceThemeId\":\"theme-7\",\"sourceFileId\":null}", json);
        assertEquals(new ImportedThemePayload("theme-7", null), JsonCodec.instance.decode(json, serializer));
        // The keys arrive in the reverse order and still decode.
        assertEquals(new ImportedThemePayload("a", "f"),
                JsonCodec.instance.decode("{\"sourceFileId\":\"f\",\"sourceThemeId\":\"a\"}", serializer));
    }

    @Test
    public void payloadWithoutThemeIdIsRefused() {
        // Only the theme id is given as missing here; the file id's absence is not tested.
        assertThrows(SerializationException.class,
                () -> JsonCodec.instance.decode("{\"sourceFileId\":\"f\"}", serializer));
    }
}
