package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The fast scroller's letter sections sort by the key's alphabet: '#', a to z, then æ ø å ä ö, then the rest. */
public class CharacterSortKeyTest {
    @Test
    public void sectionsSortByTheAlphabetIgnoringCase() {
        List<CharacterSortKey> keys = new ArrayList<>();
        for (String title : Arrays.asList("Ökonomi", "1Password", "bank", "Zoom", "#hash", "Äpple", "Alarm", "øl", "ñandu", "Notes")) {
            keys.add(new CharacterSortKey(title));
        }
        Collections.sort(keys);
        StringBuilder order = new StringBuilder();
        for (CharacterSortKey key : keys) {
            order.append(key.text);
        }
        assertEquals("#AbNñZøÄÖ1", order.toString());
    }
}
