/*
 * Turns one span of a Spanned text into a Bundle under short string keys. The bundle holds the
 * span's start, end and flags, a type code given by the caller and optional extras.
 */
package app.core;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundleHelper {
    static {
        // Makes sure PlatformUtil is initialized before the keys are built
        String platformString = PlatformUtil.DEVICE_STRING;
    }

    /**
     * Base-36 strings of 0 to 4 give the keys "0" through "4".
     */
    public static final String FIELD_START_INDEX = Integer.toString(0, 36);
    public static final String FIELD_END_INDEX = Integer.toString(1, 36);
    public static final String FIELD_SPAN_FLAGS = Integer.toString(2, 36);
    public static final String FIELD_SPAN_TYPE = Integer.toString(3, 36);
    public static final String FIELD_EXTRAS = Integer.toString(4, 36);

    public static Bundle spanToBundle(Spanned spanned, Object obj, int i, Bundle bundle) {
        Bundle spanBundle = new Bundle();
        spanBundle.putInt(FIELD_START_INDEX, spanned.getSpanStart(obj));
        spanBundle.putInt(FIELD_END_INDEX, spanned.getSpanEnd(obj));
        spanBundle.putInt(FIELD_SPAN_FLAGS, spanned.getSpanFlags(obj));
        spanBundle.putInt(FIELD_SPAN_TYPE, i);
        // When extras is null the key is left out rather than stored with a null value.
        if (bundle != null) {
            spanBundle.putBundle(FIELD_EXTRAS, bundle);
        }
        return spanBundle;
    }
}
