/*
 * Exercises MapMultimap through the views it creates over a TreeMap: each key's value list, the
 * key set and the navigable map view. put adds the way the multimap does, with a new list for an
 * unseen key and through the view's list otherwise, so the tests can watch totalSize, which the
 * views keep in step as they add and remove.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.TreeMap;

/** The multimap's map views write through to it: values, keys and the total size stay in step. */
@RunWith(RobolectricTestRunner.class)
public class MapMultimapTest {

    private static MapMultimap newMultimap(Map backing) {
        MapMultimap multimap = new MapMultimap((java.util.AbstractMap) backing);
        // The factory makes the value collections, so newCollection yields ArrayLists.
        multimap.factory = ArrayList::new;
        return multimap;
    }

    private static void put(MapMultimap multimap, Object key, Object value) {
        List values = (List) multimap.createAsMap().get(key);
        if (values == null) {
            values = (List) multimap.newCollection();
            values.add(value);
            multimap.map.put(key, values);
            // A new key's first value is counted here by hand, while the else branch adds through
            // the view list, which counts for itself: after a:1, a:2 and b:3 the total is 3.
            multimap.totalSize++;
        } else {
            values.add(value);
        }
    }

    @Test
    public void valueListsWriteThroughAndEmptiedKeysLeave() {
        MapMultimap multimap = newMultimap(new TreeMap());
        put(multimap, "a", 1);
        put(multimap, "a", 2);
        put(multimap, "b", 3);
        assertEquals(3, multimap.totalSize);

        List a = (List) multimap.createAsMap().get("a");
        a.remove(Integer.valueOf(1));
        a.remove(Integer.valueOf(2));
        // Removing the last value drops the key, and totalSize falls from 3 to 1.
        assertFalse(multimap.map.containsKey("a"));
        assertEquals(1, multimap.totalSize);
        a.add(4);
        // Adding to the emptied view puts key a back with [4], and the total rises to 2.
        assertEquals(Arrays.asList(4), multimap.map.get("a"));
        assertEquals(2, multimap.totalSize);

        assertTrue(multimap.createKeySet().remove("b"));
        // Removing key b takes its single value with it.
        assertEquals(1, multimap.totalSize);
    }

    @Test
    public void navigableViewPollsKeysWithTheirValues() {
        MapMultimap multimap = newMultimap(new TreeMap());
        put(multimap, "a", 1);
        put(multimap, "b", 2);
        put(multimap, "b", 3);
        put(multimap, "c", 4);
        NavigableMap view = (NavigableMap) multimap.createAsMap();

        Map.Entry last = view.pollLastEntry();
        assertEquals("c", last.getKey());
        assertEquals(Arrays.asList(4), last.getValue());
        // pollLastEntry removes c and its one value, taking the total from 4 to 3.
        assertEquals(3, multimap.totalSize);

        NavigableSet keys = view.navigableKeySet();
        assertEquals("b", keys.higher("a"));
        assertEquals("a", keys.pollFirst());
        // Polling the first key removes a with its value, leaving b's two.
        assertEquals(2, multimap.totalSize);
        assertEquals(Arrays.asList(2, 3), view.firstEntry().getValue());
        // With a gone, nothing lies before b, so the exclusive head map is empty.
        assertNull(view.headMap("b", false).firstEntry());
    }
}
