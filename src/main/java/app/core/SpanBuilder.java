package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a text in which some parts read as links (a sheet's "learn more" text): plain parts as they
 * are, link parts in the theme's link colour (android:textColorLink).
 */
public final class SpanBuilder {
    public static final SpanBuilderCompanion Companion = new SpanBuilderCompanion();

    public final Context context;
    public final SpannableStringBuilder result = new SpannableStringBuilder();

    public SpanBuilder(Context context) {
        this.context = context;
    }

    public void append(CharSequence text) {
        if (text != null) {
            result.append(text);
        }
    }

    public void appendLink(CharSequence text) {
        if (text == null) {
            return;
        }
        int start = result.length();
        result.append(text);
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.textColorLink});
        ColorStateList linkColor = attributes.getColorStateList(0);
        attributes.recycle();
        if (linkColor != null) {
            result.setSpan(new ForegroundColorSpan(linkColor.getDefaultColor()), start, result.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
