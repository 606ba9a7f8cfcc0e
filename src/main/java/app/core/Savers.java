package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * Saving a text style's nested values (CalculatorDispatcher's savers, kinds 23, 26 and 28: a label's content,
 * the two packed values, a tag's payload), as Compose's text savers do it: a value goes through its saver, and a
 * missing value (or one the saver gives nothing for) is stored as false. No file shows which savers the nested
 * values take: each is Compose's autoSaver, which stores the value as it is (a guess).
 */
public final class Savers {
    private Savers() {
    }

    public static final Saver CONTENT_SAVER = SaverKt.autoSaver();
    public static final Saver PACKED_VALUE_SAVER = SaverKt.autoSaver();
    public static final Saver PAYLOAD_SAVER = SaverKt.autoSaver();

    @SuppressWarnings("unchecked")
    public static Object save(Object value, Saver saver, SaverScope scope) {
        if (value == null) {
            return Boolean.FALSE;
        }
        Object saved = saver.save(scope, value);
        return saved != null ? saved : Boolean.FALSE;
    }
}
