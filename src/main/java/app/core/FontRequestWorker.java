package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * Loads the emoji font that a font request names (EmojiTask 0 builds its typeface and metadata): the
 * request (priority), the context it is fetched in and the callback that is told once; finish lets
 * go of the callback.
 */
public final class FontRequestWorker {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest priority;
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestWorker(Context context, FontRequest request, EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.context = context;
        this.priority = request;
        this.callback = callback;
    }

    /** The request's first font; a failed request throws. */
    public FontFetchResult fetchFonts() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, priority);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontFetchResult(fonts[0].getUri(), fonts[0].getResultCode());
    }

    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
