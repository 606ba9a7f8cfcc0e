package app.core;

import android.view.View;

/** Is handed a view to act on (DurationLabelAnimation hands over its source view when it is done). */
public interface ViewHandler {
    void handle(View view);
}
