package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Text field whose value is picked from a popup list.
 */
public class DropdownText extends AutoCompleteTextView {
    public DropdownPopup popup;

    public DropdownText(Context context) {
        super(context);
    }

    public DropdownText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text that the field shows for a picked item. */
    public static CharSequence convertSelection(DropdownText text, Object item) {
        return text.convertSelectionToString(item);
    }
}
