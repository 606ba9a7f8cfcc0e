/*
 * Wraps an AppWidgetProviderInfo as an AppEntry for a widget list. The entry is keyed by the
 * provider's package and profile and carries a label badged for that profile plus an optional
 * description. Entries sort by the widget's minimum area, and icon creation runs on the default
 * coroutine dispatcher.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

public final class WidgetPreviewRequest extends AppEntry implements Comparable {
    public final AppWidgetProviderInfo info3;
    public static final WidgetCompanion Companion = new WidgetCompanion();
    public final CharSequence description;

    public WidgetPreviewRequest(int index, AppWidgetProviderInfo info, ItemParams params) {
        super(new PackageKey(info.provider.getPackageName(), info.getProfile()), new ComponentFolder(index, 7), title(info, params), AppLabels.emptyLabel, IconSource.defaultSource, null, params);
        this.info3 = info;
        info.getProfile();
        // The description is loaded only when FeatureFlags.descriptionsEnabled is set; otherwise
        // it is null.
        this.description = FeatureFlags.descriptionsEnabled ? info.loadDescription(this.context) : null;
    }

    // Widget label, badged for the widget's user profile when there is one
    private static String title(AppWidgetProviderInfo info, ItemParams params) {
        String label = info.loadLabel(params.context.getPackageManager());
        UserHandle user = info.getProfile();
        UserCache userCache = (UserCache) params.userCache;
        // A null label becomes an empty string with no badge; a non-null label is badged only when
        // the widget has a profile. Both results pass through LabelFormatter.
        if (label == null) {
            label = "";
        } else if (user != null) {
            label = userCache.packageManager.getUserBadgedLabel(label, user).toString();
        }
        return LabelFormatter.format(label);
    }

    @Override
    public final int compareTo(Object other) {
        WidgetPreviewRequest widgetPreviewRequest = (WidgetPreviewRequest) other;
        AppWidgetProviderInfo _this = this.info3;
        // Ascending by minimum area, as an int difference: a 100x50 widget (5000) compared with an
        // 80x80 one (6400) gives -1400, so it sorts first.
        return (_this.minWidth * _this.minHeight) - (widgetPreviewRequest.info3.minWidth * widgetPreviewRequest.info3.minHeight);
    }

    @Override
    public final Object createIcon(Context context, boolean z, kotlin.coroutines.Continuation source) {
        kotlinx.coroutines.CoroutineDispatcher scope = kotlinx.coroutines.Dispatchers.getDefault();
        // The icon work in BackupAndPreviewLambda runs on Dispatchers.Default, and the caller's
        // continuation is resumed with its result.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getDefault(), new BackupAndPreviewLambda(this, context, null, 0), source);
    }

    @Override
    public final void bindView(ItemBinder itemBinder, View view, ViewItem viewItem, Bundle bundle) {}
}
