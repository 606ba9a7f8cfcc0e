/*
 * Wraps the system text classifier for a context: the constructor looks up the
 * TextClassificationManager, takes its current classifier and stores it in a new
 * TextClassifierWrapper.
 */
package app.core;

import android.content.Context;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.WeakHashMap;

public final class TextClassifierHolder {
    /**
     * Weak keys let an entry be collected once nothing else references its key.
     */
    public static final WeakHashMap cache = new WeakHashMap();
    public final TextClassifierWrapper classifier;
    public final Object monitor = new Object();
    public static final Object lock = new Object();

    public TextClassifierHolder(Context context) {
        // The service is requested by its platform name; the cast assumes the context returns a
        // TextClassificationManager for it.
        TextClassifier textClassifier = ((TextClassificationManager) context.getSystemService("textclassification")).getTextClassifier();
        this.classifier = new TextClassifierWrapper(context, textClassifier);
    }
}
