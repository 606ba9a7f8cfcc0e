package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.media.AudioDescriptor;

/** Widget provider and audio fields that exist only on newer platform versions (callers check the version). */
public final class WidgetInfoCompat {
    private WidgetInfoCompat() {
    }

    /** The provider's widget feature flags (reconfigurable 0x01, hidden from picker 0x02, configuration optional 0x04). */
    public static int getResizeFlags(AppWidgetProviderInfo info) {
        return info.widgetFeatures;
    }

    /** The default height of the widget in cells, or 0 when the provider gives none. */
    public static int getCellSpan(AppWidgetProviderInfo info) {
        return info.targetCellHeight;
    }

    public static AudioDescriptor getAudioDescriptor(Object descriptor) {
        return (AudioDescriptor) descriptor;
    }
}
