package app.core;

import java.text.Normalizer;
import java.util.Locale;

/** Folds a name for the app search's fuzzy match as the label keys do: accents dropped, lower case; null is empty. */
public final class NameNormalizer {
    public String normalize(String name) {
        if (name == null) {
            return "";
        }
        return Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
