package app.core;

/** Companion of {@link IconBitmap}. */
public final class IconBitmapCompanion extends IconBitmap.Companion {
}
