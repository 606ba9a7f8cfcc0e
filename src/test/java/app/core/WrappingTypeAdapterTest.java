package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import org.junit.Test;

/** The null-safe wrapper (kind 3) reads a JSON null itself and hands every other value to its delegate. */
public class WrappingTypeAdapterTest {
    private static final AbstractProcessor SKIPPING = new AbstractProcessor() {
        @Override
        public Object process(JsonInput in) {
            in.skipValue();
            return "read";
        }
    };

    @Test
    public void nullSafeWrapperReadsNullsAndHandsOnTheRest() {
        WrappingTypeAdapter nullSafe = new WrappingTypeAdapter(SKIPPING, 3);
        JsonInput in = new JsonInput(new StringReader("[null, {\"a\": 1}]"));
        in.beginArray();
        assertNull(nullSafe.process(in));
        assertEquals("read", nullSafe.process(in));
        in.endArray();
    }
}
