package dralalio.launcher.theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.TintMode;

/**
 * The view behind the home screen's content that carries the palette's background colour
 * (HomeActivity.backgroundTint); setTintMode keeps the tint mode and redraws.
 */
public class BackgroundTintView extends View {
    public TintMode tintMode;

    public BackgroundTintView(Context context) {
        super(context);
    }

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintMode(TintMode tintMode) {
        this.tintMode = tintMode;
        invalidate();
    }
}
