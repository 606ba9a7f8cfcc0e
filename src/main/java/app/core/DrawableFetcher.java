/*
 * Turns one piece of image data into a fetch result, choosing the path by kind. A Bitmap or
 * Drawable becomes a wrapped drawable inside an ImageFetchResult. A byte array or ByteBuffer
 * becomes a SourceLoader, tied to the source's cache, inside a LoadResult. The constructor fixes
 * kind, data and source, and load only reads them.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

public final class DrawableFetcher implements Loadable {
    /**
     * Selects the branch in load: 0 for Bitmap, 1 for byte[], 2 for ByteBuffer, any other value
     * for Drawable; data must have the matching type or the cast in load throws
     * ClassCastException.
     */
    public final int kind;

    public final Object data;

    public final FetchSource source;

    public DrawableFetcher(Object data, FetchSource source, int kind) {
        this.kind = kind;
        this.data = data;
        this.source = source;
    }

    @Override
    public final Object load(Continuation2 continuation) {
        int kind = this.kind;
        Object data = this.data;
        FetchSource source = this.source;
        switch (kind) {
            case 0:
                Bitmap bitmap = (Bitmap) data;
                Resources resources = source.context.getResources();
                DrawableWrapper drawable = AnimatorAwait.wrap(new BitmapDrawable(resources,
                        bitmap));
                return new ImageFetchResult(drawable, false, 2);
            case 1:
                // The bytes are written into a fresh ByteBuf that backs the loader; unlike the
                // ByteBuffer case, no SizeProvider is passed.
                ByteBuf byteBuf = new ByteBuf();
                byte[] bytes = (byte[]) data;
                byteBuf.write(bytes, 0, bytes.length);
                CacheHandle cache = source.cache;
                SourceLoader sourceLoader = new SourceLoader(byteBuf, cache, null);
                return new LoadResult(sourceLoader, null, 2);
            case 2:
                ByteBuffer buffer = (ByteBuffer) data;
                BufferSource bufferSource = new BufferSource(buffer);
                ImageSource imageSource = new ImageSource(bufferSource);
                cache = source.cache;
                // The same ByteBuffer feeds both the image source and the SizeProvider.
                SizeProvider sizeProvider = new SizeProvider(buffer);
                sourceLoader = new SourceLoader(imageSource, cache, sizeProvider);
                return new LoadResult(sourceLoader, null, 2);
            default:
                Drawable originalDrawable = (Drawable) data;
                Bitmap.Config[] supportedConfigs = BitmapUtils.supportedConfigs;
                // vector drawables are rasterized into a bitmap first
                boolean override = originalDrawable instanceof VectorDrawable ||
                        originalDrawable instanceof AnimatedDrawable;
                if (override) {
                    bitmap = CoroutineLauncher.drawToBitmap(originalDrawable,
                            SizeResolver.getSize(source),
                            source.config, source.width, source.mode == 2);
                    resources = source.context.getResources();
                    originalDrawable = new BitmapDrawable(resources, bitmap);
                }
                drawable = AnimatorAwait.wrap(originalDrawable);

                // The second argument is true exactly when the drawable was rasterized above.
                return new ImageFetchResult(drawable, override, 2);
        }
    }
}
