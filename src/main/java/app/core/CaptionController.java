package app.core;

import android.animation.Animator;
import android.widget.TextView;

/**
 * State of the caption under a text field: which caption shows, the fade between captions that is
 * running, and the hint text view.
 */
public class CaptionController {
    public int fadeState;
    public Animator fadeAnimator;
    public TextView hint;
}
