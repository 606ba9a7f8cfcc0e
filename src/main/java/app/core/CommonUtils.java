package app.core;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import java.io.Closeable;
import java.util.Locale;

/** Layout direction, closing with a pending error, and rich-text line breaks. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** True when the default locale is written right to left. */
    public static final boolean isRtl =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    public static void closeFinally(Closeable closeable, Throwable cause) {
        BitmapUtils2.closeFinally(closeable, cause);
    }

    public static void appendNewline(SpannableStringBuilder builder) {
        builder.append('\n');
    }

    /** The items as a fixed-size list in their order (Arrays.asList). */
    public static <T> java.util.List<T> listOfArray(T[] items) {
        return java.util.Arrays.asList(items);
    }

    /** element added to context (Kotlin's plus), as a JobContext. */
    public static JobContext intercept(kotlin.coroutines.CoroutineContext.Element element, JobContext context) {
        return JobContext.of(kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    /** Kotlin's lazy(mode, initializer), as LazyFactory.lazy makes it (MessagingStyleParser's lookups). */
    public static LazyValue lazy(int mode, kotlin.jvm.functions.Function0 initializer) {
        return LazyFactory.lazy(mode, initializer);
    }

    /**
     * drawable as a bitmap, as androidx's Drawable.toBitmap with its compiled default mask: bit 1 and bit 2 leave the
     * width and the height to the drawable's own; otherwise they are size pixels.
     */
    public static android.graphics.Bitmap toBitmap(Object drawable, int size, int defaults) {
        android.graphics.drawable.Drawable d = (android.graphics.drawable.Drawable) drawable;
        int width = (defaults & 1) != 0 ? d.getIntrinsicWidth() : size;
        int height = (defaults & 2) != 0 ? d.getIntrinsicHeight() : size;
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(d, width, height, null);
    }

    /** Sets the dialog's title from titleRes and returns the text of messageRes (DialogTexts.titleAndMessage). */
    public static CharSequence titleAndMessage(android.content.Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return DialogTexts.titleAndMessage(context, titleRes, builder, messageRes);
    }
}
