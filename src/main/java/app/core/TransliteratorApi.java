package app.core;

import android.icu.text.Transliterator;

import java.util.Enumeration;

/**
 * Transliterates text (ICU's Transliterator). Implementations name the method transliterate2 or
 * invokeStringMethod; each hands on to the other until it reaches the overridden one.
 */
public interface TransliteratorApi {

    /** The ids that getInstance accepts, such as "Any-Latin". */
    static Enumeration getAvailableIds() {
        return Transliterator.getAvailableIDs();
    }

    /** The transliterator for an id or a compound id ("Any-Latin; Latin-ASCII"). */
    static TransliteratorApi getInstance(String id) {
        final Transliterator transliterator = Transliterator.getInstance(id);
        return new TransliteratorApi() {
            @Override
            public String transliterate2(String text) {
                return transliterator.transliterate(text);
            }
        };
    }

    default String transliterate2(String text) {
        return invokeStringMethod(text);
    }

    default String invokeStringMethod(String text) {
        return transliterate2(text);
    }
}
