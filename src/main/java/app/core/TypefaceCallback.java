/*
 * Delivers font loading results into a FontAppearance and then passes them on to a
 * FontLoadCallback. Both success and failure set the holder's loaded flag before notifying the
 * callback.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceCallback extends DescriptorStringBuilder {
    public final FontAppearance holder;
    public final FontLoadCallback callback;

    public TypefaceCallback(FontAppearance holder, FontLoadCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontAppearance holder = this.holder;
        // The retrieved typeface is re-created with the holder's style. The styled copy is what
        // gets stored and delivered, with the flag set to false.
        Typeface delivered = Typeface.create(typeface, holder.style);
        holder.typeface = delivered;
        holder.loaded = true;
        callback.deliver(delivered, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        holder.loaded = true;
        callback.onFailed(reason);
    }
}
