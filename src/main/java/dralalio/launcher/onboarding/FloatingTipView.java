package dralalio.launcher.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import app.core.Computation;
import app.core.TipCallback;
import app.core.TipClickListener;
import dralalio.launcher.R;

/**
 * A tip floating over the home screen with a close button and a next button. A click logs the tip's id (when it has
 * one) and runs the callback set for that button (TipClickListener).
 */
public class FloatingTipView extends LinearLayout {
    public static final int defaultStyle = 0;

    public String tipId;
    public String screenName;
    public TipCallback closeCallback;
    public TipCallback nextCallback;

    public FloatingTipView(Context context) {
        this(context, null);
    }

    public FloatingTipView(Context context, AttributeSet attrs) {
        super(context, attrs, defaultStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END);
        Button close = new Button(context);
        close.setId(R.id.button_negative);
        close.setText(R.string.button_close);
        close.setOnClickListener(new TipClickListener(this, 0));
        addView(close);
        Button next = new Button(context);
        next.setId(R.id.button_positive);
        next.setText(R.string.button_got_it);
        next.setOnClickListener(new TipClickListener(this, 1));
        addView(next);
    }

    public final void setOnCloseClick(Computation action) {
        closeCallback = action::compute;
    }

    public final void setOnButtonClick(Computation action) {
        nextCallback = action::compute;
    }
}
