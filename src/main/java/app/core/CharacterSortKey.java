/*
 * Acts as an IconSource keyed by the first character of a string, with that character as its
 * title. Comparison first uses the IconSource order. Only on a tie does it compare the two
 * characters through a ComparatorAdapter built around this instance. The constructor also builds a
 * LinkedHashMap from a fixed alphabet list that is wrapped in an IndexedSequence starting at 1.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class CharacterSortKey extends IconSource {
    public final char key;
    public final String text;
    public final ComparatorAdapter comparator;
    public final LinkedHashMap lookup;

    public CharacterSortKey(String str) {
        super(3);
        Character firstCharOrNull = StringUtils.firstCharOrNull(str);
        char charValue;
        if (firstCharOrNull != null) {
            charValue = firstCharOrNull.charValue();
        } else {
            // When there is no first character, the key falls back to char 0, and the title
            // becomes a one-character string holding U+0000.
            charValue = 0;
        }
        this.key = charValue;
        this.text = String.valueOf(charValue);
        this.comparator = new ComparatorAdapter(0, this);
        // The list contains "#" twice. If two pairs share the same first part, put keeps the later
        // value but leaves the key at its first insertion position.
        List list = ListUtils.listOf(new Character[]{StringUtils.toCharacter("#"),
                StringUtils.toCharacter("#"), 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
                'n', 'ñ', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', 'æ', 'ø', 'å',
                'ä', 'ö'});
        IndexedSequence indexedSequence = new IndexedSequence(1, new ListSequence(list, 0));
        int capacity = DispatcherHolder.mapCapacity(IterableUtils.sizeOrDefault(indexedSequence, 10));
        // The capacity comes from mapCapacity applied to sizeOrDefault, with 10 as the default
        // argument, and is raised to at least 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedSequence.iterator();
        while (true) {
            MappedIterator mappedIterator = (MappedIterator) iterator;
            if (!mappedIterator.delegate.hasNext()) {
                break;
            }
            CharPair charPair = (CharPair) mappedIterator.next();
            linkedHashMap.put(charPair.first, charPair.second);
        }
        this.lookup = linkedHashMap;
    }

    @Override
    public final int compareItem(IconSource other) {
        int compareItem = super.compareItem(other);
        if (compareItem != 0) {
            return compareItem;
        }
        if (!(other instanceof CharacterSortKey)) {
            // A different IconSource type that ties with this one fails the requirement. The
            // return of 0 is reached only if require does not throw.
            Preconditions.require("Failed requirement.");
            return 0;
        }
        return this.comparator.compare(Character.valueOf(this.key), Character.valueOf(((CharacterSortKey) other).key));
    }

    @Override
    public final CharSequence getTitle() {
        return this.text;
    }

    @Override
    public final int compareTo(Object o) {
        return compareItem((IconSource) o);
    }

    @Override
    public final long getId() {
        long l = this.key;
        // A char is never negative and is always below 2^32, so the id is 0x2000000000 ORed with
        // the character code; for example, 'a' (97) gives 0x2000000061.
        if (0 <= l && l < 4294967296L) {
            return 0x2000000000L | l;
        }
        return IdGenerator.subIdCounter.getAndIncrement();
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.key) + (super.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharacterSortKey)) {
            return false;
        }
        CharacterSortKey characterSortKey = (CharacterSortKey) obj;
        // Equality looks only at the key character.
        return this.key == characterSortKey.key;
    }
}
