package app.core;

import android.content.Context;
import android.view.View;

/** The view that an {@link AnimationHost}'s animations redraw. */
public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }
}
