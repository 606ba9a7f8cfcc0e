package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.RoundedOutlineProvider;

/**
 * Image view clipped to a circle: the largest one that fits the image area (the view less its
 * padding), centred in the view.
 */
public class RoundedImageView extends AppCompatImageView {
    public int imageWidth;
    public int imageHeight;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundedOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.imageWidth = w - getPaddingLeft() - getPaddingRight();
        this.imageHeight = h - getPaddingTop() - getPaddingBottom();
        invalidateOutline();
    }
}
