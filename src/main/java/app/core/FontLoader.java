package app.core;

/**
 * Resolves typeface requests (DialogAction 6 is its resolve step): fonts that load later through
 * asyncLoader, fonts from resources through platformLoader, and the system's typefaces through
 * platformResolver, which is also the fallback for a font that fails to load.
 */
public final class FontLoader {
    public final AsyncFontLoader asyncLoader;
    public final PlatformFontLoader platformLoader;
    public final FallbackFontResolver fallback;
    public final FallbackFontResolver platformResolver;

    public FontLoader(AsyncFontLoader asyncLoader, PlatformFontLoader platformLoader, FallbackFontResolver fallback) {
        this.asyncLoader = asyncLoader;
        this.platformLoader = platformLoader;
        this.fallback = fallback;
        this.platformResolver = fallback;
    }
}
