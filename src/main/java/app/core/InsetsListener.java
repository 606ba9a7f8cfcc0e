package app.core;

import android.view.View;

/**
 * The returned snapshot is the result for the view.
 */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View v, InsetsSnapshot insets);
}
