package app.core;

import coil3.Extras;
import coil3.request.ImageRequestsKt;
import coil3.size.Size;

/** The request extra that caps a decoded bitmap's size: Coil's own key. */
public final class SizeOptions {
    public static final Extras.Key<Size> SIZE = ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion);

    private SizeOptions() {
    }
}
