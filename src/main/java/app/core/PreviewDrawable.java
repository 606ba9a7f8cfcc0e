package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The preview of a widget whose provider has no preview image: the provider's icon, drawn at the
 * icon size (BackupAndPreviewLambda makes it), for the provider it stands for.
 */
public final class PreviewDrawable extends IconBitmap {
    public final Context context;
    public final AppWidgetProviderInfo providerInfo;

    public PreviewDrawable(Context context, IconBitmap icon, AppWidgetProviderInfo providerInfo) {
        super(icon.bitmap);
        this.context = context;
        this.providerInfo = providerInfo;
    }
}
