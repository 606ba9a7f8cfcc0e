package app.core

import android.appwidget.AppWidgetProviderInfo

/**
 * Makes the widget that the host bound to appWidgetId for the provider (WidgetHostManager.createWidgetView): its row
 * in the item store, labelled with the provider's label.
 */
class WidgetViewHolderTask(
    private val inPopup: Boolean,
    private val manager: WidgetHostManager,
    private val providerInfo: AppWidgetProviderInfo,
    private val appWidgetId: Int,
) : (ItemStoreImpl) -> ClockTextParams {
    override fun invoke(store: ItemStoreImpl): ClockTextParams =
        store.addWidget(
            providerInfo, appWidgetId, inPopup,
            providerInfo.loadLabel(manager.context.packageManager) ?: providerInfo.provider.className,
        )
}
