package app.core;

import android.graphics.Bitmap;

import androidx.media3.common.text.Cue;

/** A cue being built (media3's Cue.Builder): its settings come with it, text and image are set before build. */
public final class CueDraft {
    private final Cue.Builder builder;
    public CharSequence text;
    public Bitmap image;

    public CueDraft(Cue.Builder builder, CharSequence text) {
        this.builder = builder;
        this.text = text;
    }

    public Cue build() {
        builder.setText(text);
        if (image != null) {
            builder.setBitmap(image);
        }
        return builder.build();
    }
}
