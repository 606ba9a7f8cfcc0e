package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** A char array goes to JSON as a list of its chars and comes back whole, under kotlin.CharArray. */
public class CharArraySerializerTest {

    @Test
    public void roundTripsThroughJson() {
        String json = Json.Default.encodeToString(CharArraySerializer.INSTANCE, new char[] {'n', 'i', 'a'});
        assertEquals("[\"n\",\"i\",\"a\"]", json);
        assertArrayEquals(new char[] {'n', 'i', 'a'}, (char[]) Json.Default.decodeFromString(CharArraySerializer.INSTANCE, json));
        assertArrayEquals(new char[0], (char[]) Json.Default.decodeFromString(CharArraySerializer.INSTANCE, "[]"));
        assertEquals("kotlin.CharArray", CharArraySerializer.INSTANCE.getDescriptor().getSerialName());
    }
}
