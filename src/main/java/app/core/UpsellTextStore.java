package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The texts that offer Pro where a feature needs it (the themes list's button on a Pro-only theme): for a purchase
 * source and a short or long form, the Pro name.
 */
public final class UpsellTextStore {
    public final Context context;

    public UpsellTextStore(Context context) {
        this.context = context;
    }

    public UpsellText textFor(int source, boolean longForm) {
        return new UpsellText(context.getText(R.string.niagara_pro));
    }

    /** An offer's text; image is what a button shows. */
    public static final class UpsellText {
        public final CharSequence image;

        public UpsellText(CharSequence image) {
            this.image = image;
        }
    }
}
