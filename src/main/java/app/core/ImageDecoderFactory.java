/*
 * Creates an ImageDecoder-based decoder only when the options resolve to an ARGB_8888 or HARDWARE
 * bitmap config. It returns null for any other config, and also when the input cannot be turned
 * into an ImageDecoder.Source.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

public final class ImageDecoderFactory implements DecoderFactory {
    public final IntSize sourceProvider;
    public ImageDecoderFactory(IntSize sourceProvider) { this.sourceProvider = sourceProvider; }
    @Override public final Transformer3 createDecoder(ImageInput input, DecodeOptions options) {
        Bitmap.Config config = BitmapConfigs.configFor(options);
        if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) return null;
        ImageDecoder.Source src = ImageSources.toSource(input.source, options);
        return src != null ? new SourceDecoder(src, input.source, options, sourceProvider) : null;
    }
}
