/*
 * Both tests give an adapter the same two-element JSON array. A null result for the first element
 * shows that the adapter read the null itself. "read" for the object shows that the delegate got
 * it. The closing endArray succeeds only if each call used up exactly one element.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.io.StringReader;

import org.junit.Test;

/** The null-safe wrapper (kind 3) and lazy adapter read a JSON null themselves and hand every other value to their delegate. */
public class WrappingTypeAdapterTest {
    /**
     * The delegate reads a whole value of any shape and then returns a marker, so the reader ends
     * up just past that value.
     */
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

    @Test
    public void nullSafeLazyAdapterReadsNullsAndHandsOnTheRest() {
        LazyTypeAdapter lazy = new LazyTypeAdapter(new JsonContext(), true, false, (context, type) -> SKIPPING,
                TypeToken.get(Object.class));
        JsonInput in = new JsonInput(new StringReader("[null, {\"a\": 1}]"));
        in.beginArray();
        assertNull(lazy.process(in));
        assertEquals("read", lazy.process(in));
        in.endArray();
    }
}
