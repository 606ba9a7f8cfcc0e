package app.core

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

/**
 * A widget placed on the home screen or in a popup: a launcher item (its stored row's key) bound to
 * the app widget id that the widget host allocated for the provider [componentName]. Its view is made
 * by the widget host (WidgetHostManager.showWidgetView), not bound as an item row.
 */
class ClockTextParams(
    info: PackageKey,
    key: ComponentFolder,
    label: String?,
    normalizedLabel: UserInfo,
    section: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
    /** The id that the widget host allocated for this widget. */
    @JvmField val appWidgetId: Int,
    /** The widget's provider for its user. */
    @JvmField val componentName: ComponentKey,
    /** Whether the widget stands in a popup rather than on the home screen. */
    @JvmField val inPopup: Boolean,
    /** The stored flags of the widget (0x100: being restored; the widget commands set 0x40, large). */
    @JvmField var flags: Int,
) : AppEntry(info, key, label, normalizedLabel, section, sortOrder, params) {

    /** The stored row that the widget stands for, as LauncherQueries compares it with a row id: its key. */
    @JvmField val target: ComponentFolder = key

    /** The provider, as the widget's view holder reads it. */
    @JvmField val provider: ComponentKey = componentName

    /**
     * The widget's stored size and place (the Widget table's width, height and alignment), which the widget's view
     * sizes itself by: its width in percent of the row, its height in px and its gravity bits (64: at the start).
     */
    @JvmField var widthPercent: Int = 100
    @JvmField var maxHeight: Int = 0
    @JvmField var gravityFlags: Int = 0

    /** Counts the changes of the item; a widget view is reused only for the same revision. */
    @JvmField var revision: Int = 0

    /** The options that the widget's provider is told about (its sizes), made when the widget is bound. */
    var options: Bundle = Bundle()

    /** The app widget id, as the configure step reads it. */
    @JvmField val widgetId: Int = appWidgetId

    /** The provider with the user's serial number: what the item is keyed by apart from its row. */
    @JvmField val launchInfo: ServiceKey = ServiceKey(
        componentName.componentName,
        (params.profiles as UserCache).getSerialForUser(componentName.user),
    )

    /** The provider key that KeyHasher hashes the widget by. */
    @JvmField val handler: ServiceKey = launchInfo

    /** The widget's row for a restore (DispatchTask): its id now; the restore sets its new id and size. */
    fun create(): WidgetResult = WidgetResult().also { it.appWidgetId = appWidgetId }

    fun isPopup(): Boolean = inPopup

    /** A widget in a popup takes the popup's padding and options. */
    fun widgetHost(): Boolean = inPopup

    fun isPopupParent(): Boolean = inPopup

    override fun bindView(itemRaw: ItemBinder, holder: View, oldFilteredApps: ViewItem?, oldList: Bundle?) {
        // The widget host makes and binds a widget's view, so it is never bound as a row.
        throw UnsupportedOperationException()
    }

    /** The provider's icon, from the installed providers of the widget's user. */
    override suspend fun createIcon(context: Context, wantsBadge: Boolean): Drawable? {
        val manager = AppWidgetManager.getInstance(context)
        val provider = manager.getInstalledProvidersForProfile(componentName.user)
            .firstOrNull { it.provider == componentName.componentName } ?: return null
        return provider.loadIcon(context, context.resources.displayMetrics.densityDpi)
    }
}
