package app.core;

import android.graphics.Typeface;

import java.util.List;

/**
 * The fonts of a request that load later (DialogAction 6 starts it with LoadTask): until then the
 * request shows value; each font that loads is cached and the first one is handed to onLoaded as
 * an ImmediateResult, which also completes result.
 */
public final class AsyncFontLoad {
    public final List fonts;
    public volatile Object value;
    public final TypefaceRequest request;
    public final FontCache cache;
    public final ValueFunction onLoaded;
    public final PlatformFontLoader platformLoader;
    public final kotlinx.coroutines.CompletableDeferred<Object> result = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

    public AsyncFontLoad(List fonts, Object value, TypefaceRequest request, FontCache cache, ValueFunction onLoaded,
            PlatformFontLoader platformLoader) {
        this.fonts = fonts;
        this.value = value;
        this.request = request;
        this.cache = cache;
        this.onLoaded = onLoaded;
        this.platformLoader = platformLoader;
    }

    /** Loads the fonts in order until one loads; a font that fails is remembered as failed. */
    public void load() {
        for (Object item : fonts) {
            FontEntry font = (FontEntry) item;
            Typeface typeface;
            try {
                typeface = TypefaceVariations.apply(FontResources.load(platformLoader.context, font.resId),
                        font.variationSettings, platformLoader.context);
            } catch (Exception e) {
                typeface = null;
            }
            CacheKey key = new CacheKey(font);
            synchronized (cache.lock) {
                if (typeface == null) {
                    cache.permanentResults.put(key, new CachedValue(null));
                } else {
                    cache.recentResults.put(key, new CachedValue(typeface));
                }
            }
            if (typeface != null) {
                value = FontSynthesizer.synthesize(request.synthesis, typeface, font, request.weight, request.style);
                onLoaded.invoke(new ImmediateResult(value, true));
                break;
            }
        }
        result.complete(value);
    }
}
