package app.core;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/**
 * The system text classifier together with the context it was taken from.
 */
public final class TextClassifierWrapper {
    public final Context context;
    public final TextClassifier classifier;

    public TextClassifierWrapper(Context context, TextClassifier classifier) {
        this.context = context;
        this.classifier = classifier;
    }
}
