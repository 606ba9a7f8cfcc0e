package app.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** Drawable and bitmap helpers, colour blending, closing with a pending error, and argument checks. */
public final class BitmapUtils2 {
    private BitmapUtils2() {
    }

    /**
     * Draws the drawable into a new bitmap. defaults is the mask of the defaulted sizes: bit 1 means
     * the drawable's own width (size is then ignored), bit 2 a square of the width.
     */
    public static Bitmap renderToBitmap(Drawable drawable, int size, int defaults) {
        int width = (defaults & 1) != 0 ? drawable.getIntrinsicWidth() : size;
        int height = (defaults & 1) != 0 ? drawable.getIntrinsicHeight() : width;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
                return bitmap;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable, int size, int defaults) {
        return renderToBitmap(drawable, size, defaults);
    }

    /** A stream of the app's that makes its values in dispatcher's threads (kotlinx's flowOn; ObservableFactory). */
    public static Scope create(Scope upstream, CoroutineDispatcher dispatcher) {
        return FlowSupportKt.flowOn(upstream, dispatcher);
    }

    public static Bitmap create(Drawable drawable, int size, int defaults) {
        return renderToBitmap(drawable, size, defaults);
    }

    /** The drawable tinted with color (mutated first, so other users of it keep their colour). */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable mutated = drawable.mutate();
        mutated.setTint(color);
        return mutated;
    }

    public static void applyTint(Drawable drawable, int color) {
        tint(drawable, color);
    }

    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** The colour fraction of the way from color to overlay. */
    public static int blend(float fraction, int color, int overlay) {
        return ColorUtils.blendARGB(color, overlay, fraction);
    }

    /** Closes the resource; an error in closing is added to cause, which is then still the error. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * The system wallpaper's id, asked for on the scope's dispatcher (the IO one when it names none),
     * waited for at most timeoutMillis; -1 when no id comes in that time.
     */
    public static int awaitId(WallpaperManager manager, TaskScope scope, long timeoutMillis) {
        Object dispatcher = scope.getCoroutineContext().get(ContinuationInterceptor.Key);
        Executor executor = ExecutorsKt.asExecutor(dispatcher instanceof CoroutineDispatcher
                ? (CoroutineDispatcher) dispatcher : Dispatchers.getIO());
        FutureTask<Integer> id = new FutureTask<>(() -> manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        executor.execute(id);
        try {
            return id.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.TimeoutException | java.util.concurrent.ExecutionException e) {
            id.cancel(true);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    /** FlowOps.launchIn under the name that ThemeCardViewHolder uses: collects flow in scope. */
    public static kotlinx.coroutines.Job launchIn(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope) {
        return FlowOps.launchIn(flow, scope);
    }

    /** Logs the error under the tag. */
    public static void logError(String tag, Throwable e) {
        android.util.Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
