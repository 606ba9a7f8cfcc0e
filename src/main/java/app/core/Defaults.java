package app.core;

import android.content.Context;
import android.content.res.TypedArray;

import kotlinx.serialization.KSerializer;

/** Descriptor factories of the serializers; its Companion is the one that Constants2 hands out. */
public final class Defaults {
    public Defaults() {
    }

    /** The hour of the fixed date-time (30 August 2018, minute 0) that ProviderSwitch hands out by default. */
    public static final int hour = 10;

    /** The companion object of Constants2's implementations (one shared instance). */
    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    /** The descriptor of an inline class named serialName that holds one value of primitiveSerializer. */
    public static PrimitiveDescriptor createPrimitive(String serialName, KSerializer primitiveSerializer) {
        return new PrimitiveDescriptor(serialName, primitiveSerializer);
    }

    /** An animated float that starts at initialValue (ScaleHolder's scale starts at 1). */
    public static ScaleValue of(float initialValue) {
        return new ScaleValue(initialValue);
    }

    /** The resource that attr (such as android.R.attr.activityOpenEnterAnimation) names in the activity animation style, or -1. */
    public static int getAttributeResourceId(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        try {
            return values.getResourceId(0, -1);
        } finally {
            values.recycle();
        }
    }

    /** Sorts a calendar day's events in place by comparator (UsageReportUploadContinuation 0). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void sortEvents(java.util.List events, java.util.Comparator comparator) {
        java.util.Collections.sort(events, comparator);
    }
}
