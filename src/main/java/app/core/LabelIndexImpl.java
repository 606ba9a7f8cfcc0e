package app.core;

import java.text.Normalizer;
import java.util.Locale;

/**
 * The keys that the stored rows are sorted and searched by, made from their labels (the app sync): the section
 * a label sorts under (its first letter in upper case, "#" for any other first character) and its normalized
 * form (lower case, without accents), which the normalized_label columns hold.
 */
public final class LabelIndexImpl implements LabelIndex {

    public String sortKey(String label) {
        if (label == null || label.isEmpty() || !Character.isLetter(label.codePointAt(0))) {
            return "#";
        }
        return stripAccents(label.substring(0, Character.charCount(label.codePointAt(0)))).toUpperCase(Locale.getDefault());
    }

    public UserInfo searchKey(String label) {
        return new UserInfo(label == null ? "" : stripAccents(label).toLowerCase(Locale.getDefault()));
    }

    private static String stripAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
    }
}
