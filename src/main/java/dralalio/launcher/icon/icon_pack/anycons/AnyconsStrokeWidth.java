package dralalio.launcher.icon.icon_pack.anycons;

import android.content.Context;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

/** Stroke widths of the Anycons icon styles, thinnest first. */
public enum AnyconsStrokeWidth {
    W10(R.style.AnyconsStroke_W10),
    W11(R.style.AnyconsStroke_W11),
    W12(R.style.AnyconsStroke_W12),
    W13(R.style.AnyconsStroke_W13),
    W15(R.style.AnyconsStroke_W15),
    W16(R.style.AnyconsStroke_W16),
    W17(R.style.AnyconsStroke_W17);

    /** The theme overlay that sets anyconsStrokeWidth to this width. */
    private final int themeRes;

    AnyconsStrokeWidth(int themeRes) {
        this.themeRes = themeRes;
    }

    /** The context whose Anycons drawables are drawn at this stroke width. */
    public Context getStrokeContext(Context context) {
        return new ContextThemeWrapper(context, themeRes);
    }
}
