package app.core;

import android.view.View;

/** A view that fades out when its task runs (EmojiTask kind 21). */
public final class FadeHolder {
    public final View view;

    public FadeHolder(View view) {
        this.view = view;
    }
}
