package app.core;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * Utilities to deal with TextClassifiers.
 */
public abstract class TextClassifiers {

    /**
     * Finds an instance of TextClassifier for the context of the view.
     *
     * @return TextClassifier, will not be null.
     */
    public static TextClassifier forView(TextView view) {
        final TextClassificationManager tcm =
                view.getContext().getSystemService(TextClassificationManager.class);
        // A context with no TextClassificationManager falls back to NO_OP, so the result is never
        // null.
        if (tcm != null) {
            return tcm.getTextClassifier();
        } else {
            return TextClassifier.NO_OP;
        }
    }
}
