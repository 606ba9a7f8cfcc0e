/*
 * Round-trips JSON through StringMapSerializer using kotlinx.serialization's default Json. An
 * object with three keys (a number, a nested object and an array) decodes to a StringMap of three
 * entries, and its nested value stays a JsonElement. Encoding that map gives back the identical
 * text, so key order and value forms survive. A top-level array is rejected with
 * SerializationException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringMapSerializerTest {

    @Test
    public void jsonObjectReadsAsStringMapAndWritesBackUnchanged() {
        String json = "{\"a\":1,\"b\":{\"c\":\"x\"},\"d\":[true,null]}";
        Object decoded = Json.Default.decodeFromString(StringMapSerializer.instance, json);
        assertTrue(decoded instanceof StringMap);
        StringMap map = (StringMap) decoded;
        assertEquals(3, map.size());
        assertTrue(map.get("b") instanceof JsonElement);
        // An exact string match needs key order kept, and relies on the default Json writing no
        // whitespace.
        assertEquals(json, Json.Default.encodeToString(StringMapSerializer.instance, map));
    }

    @Test
    public void jsonArrayIsRefused() {
        assertThrows(SerializationException.class,
                () -> Json.Default.decodeFromString(StringMapSerializer.instance, "[1,2]"));
    }
}
