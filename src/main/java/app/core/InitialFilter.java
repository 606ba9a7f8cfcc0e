package app.core;

import java.util.List;
import java.util.Set;

/** Keeps the entries one of whose words begins with the letter (case ignored), one per key (seenKeys collects them). */
public final class InitialFilter implements ActionFunction {
    public final char initial;
    public final Set seenKeys;

    public InitialFilter(char initial, Set seenKeys) {
        this.initial = initial;
        this.seenKeys = seenKeys;
    }

    @Override
    public Object invokeSuspend(Object element) {
        SearchEntry entry = (SearchEntry) element;
        String text = entry.label.getText();
        for (Object start : (List) entry.label.wordStarts.getValue()) {
            if (Character.toLowerCase(text.charAt(((Number) start).intValue())) == Character.toLowerCase(initial)) {
                return seenKeys.add(entry.key);
            }
        }
        return false;
    }
}
