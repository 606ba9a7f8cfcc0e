package app.core;

import android.content.Context;

import coil3.request.ImageRequest;

/**
 * The listener of an icon preview's image request (OpcodeTask kind 26 passes kind 18 with the preview
 * holder and its context). No callback of the request is shown doing more than loading into the
 * preview, so each keeps Coil's default.
 */
public final class ChoreographerHost implements ImageRequest.Listener {
    public final int kind;
    public final IconPreviewHolder holder;
    public final Context context;

    /** As a search query (AppOptionsTask 2): its text and its code points (CodePoint). */
    public final Object text;
    public final Object codePoints;

    /** A search query: its text and code points. */
    public ChoreographerHost(String text, java.util.ArrayList codePoints) {
        this.kind = -1;
        this.holder = null;
        this.context = null;
        this.text = text;
        this.codePoints = codePoints;
    }

    public ChoreographerHost(int kind, IconPreviewHolder holder, Context context) {
        this.text = null;
        this.codePoints = null;
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }
}
