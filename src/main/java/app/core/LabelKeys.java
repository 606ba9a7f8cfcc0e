package app.core;

import java.text.Normalizer;
import java.util.Locale;

/**
 * The label keys that app entries are built with (AppLoadEntry takes them as the container's
 * ActionDispatcher4): a label's normalized form (lower case, accents dropped) and the section it is
 * listed under (its first letter in upper case, "#" for anything else).
 */
public final class LabelKeys implements ActionDispatcher4, LabelKeyProvider {
    @Override
    public UserInfo iconSourceFor(String label) {
        String plain = Normalizer.normalize(label, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return new UserInfo(plain.toLowerCase(Locale.ROOT));
    }

    @Override
    public String keyFor(String label) {
        String plain = iconSourceFor(label).kind;
        char first = plain.isEmpty() ? '#' : plain.charAt(0);
        return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
    }
}
