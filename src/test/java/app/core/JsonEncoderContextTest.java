/*
 * Encodes values through a JsonEncoderContext into a string and checks the JSON text. encode
 * registers one object encoder, for EventsDroppedData, and leaves every other type to the fallback
 * encoder; the first test shows the registered path and the second the fallback's refusal.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import java.io.StringWriter;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSON encoding through the registered object encoders, and the fallback for unregistered types. */
@RunWith(RobolectricTestRunner.class)
public class JsonEncoderContextTest {
    private enum Reason implements IntEnum {
        CACHE_FULL, MAX_RETRIES_REACHED;

        @Override
        public int getNumber() {
            // Numbers start at 1, so MAX_RETRIES_REACHED, ordinal 1, is written as 2.
            return ordinal() + 1;
        }
    }

    private static String encode(Object value) throws Exception {
        StringWriter out = new StringWriter();
        HashMap<Class<?>, Object> objectEncoders = new HashMap<>();
        objectEncoders.put(EventsDroppedData.class, DroppedEventsEncoder.INSTANCE);
        JsonEncoderContext context = new JsonEncoderContext(out, objectEncoders, new HashMap<>(), new FallbackObjectEncoder(), true);
        context.encodeValue(value);
        // The context writes through its own writer, which is flushed so the text reaches the
        // StringWriter before it is read.
        context.writer.flush();
        return out.toString();
    }

    @Test
    public void registeredEncoderWritesTheFieldsAndEnumsAsTheirNumbers() throws Exception {
        assertEquals("{\"eventsDroppedCount\":3,\"reason\":2}", encode(new EventsDroppedData(3L, Reason.MAX_RETRIES_REACHED)));
    }

    @Test
    public void unregisteredObjectIsRefused() {
        // A plain Object matches no registered encoder, so it reaches the fallback, which throws.
        assertThrows(EncodingException.class, () -> encode(new Object()));
    }
}
