/*
 * Manages the launcher's app widgets on top of AppWidgetManager and the newest live
 * LauncherWidgetHost. It allocates and binds widget ids, runs provider configuration, builds
 * widget views through the item store, updates and removes them, and prunes ids that the store no
 * longer uses. addWidget drives the usual path: bindWidget allocates and binds an id,
 * configureWidget optionally runs the configure activity, and createWidgetView runs a
 * WidgetViewHolderTask. A WidgetCreationException on that path releases the id again through
 * deleteWidgetId. Size ranges are computed once per id and kept in widgetCache until the id is
 * deleted, and activity results are awaited by request code through ActivityResultDispatcher.
 */
package app.core

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_CONFIGURE
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_PROVIDER
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.database.SQLException
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.SparseArray
import android.view.View

import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.util.exception.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collaborators are cast to concrete types where they are used (ActivityResultDispatcher,
 * ItemStoreImpl, UserCache), so passing another implementation fails at that call with a
 * ClassCastException.
 */
class WidgetHostManager(
    k: MainActivityHost,
    @JvmField val context: Context,
    val profileSource: UserProfileService,
    val activityLauncher: ActivityLauncher,
    val scope: CoroutineScope,
    val dispatcher: ItemStore,
    val layoutStore: LayoutStore,
    val callbackHolder: ResultCallback,
) : WidgetHostManagerImpl(), BubbleDataSource, LifecycleListener {

    /**
     * Built once from the state handed in through k, and it gets this manager as its last
     * argument.
     */
    @JvmField val widgetBackup =
        WidgetBackup(
            k.counter,
            k.executor,
            k.listeners,
            k.listening,
            k.views,
            k.onRestore,
            k.preferences,
            this
        )

    /**
     * Hosts are held weakly, and getAppWidgetHost skips cleared references. Nothing in this class
     * removes entries, so cleared references stay in the list.
     */
    val hostRefs = ArrayList<WeakReference<LauncherWidgetHost>>()

    // The most recently added host that is still alive
    fun getAppWidgetHost(): LauncherWidgetHost? {
        // asReversed is a reversed view, not a copy, so the newest entry is tried first. For
        // example, with [A, B] where B was collected, A is returned.
        for (hostRef in hostRefs.asReversed()) {
            val host = hostRef.get()
            if (host != null) {
                return host
            }
        }
        return null
    }
    /**
     * Each use handles a null manager: configureWidget and bindWidget throw, getInstalledProviders
     * returns an empty list, and getWidgetInfo falls back to findProviderInfo.
     */
    @JvmField val appWidgetManager : AppWidgetManager? = AppWidgetManager.getInstance(context)
    val pool = ColorInfo(9)
    val taskQueue = ListenerList<Any>()
    /**
     * Size ranges keyed by widget id. getWidgetInfo fills it and deleteWidgetId clears it, one id
     * at a time.
     */
    val widgetCache = SparseArray<WidgetSizeInfo>()
    /** The bound widgets' providers by widget id (WidgetViewHolder keeps one per id it binds). */
    @JvmField val providerInfos = SparseArray<WidgetProviderInfos>()

    /**
     * Runs the configuration activity for an already bound id and suspends until its result
     * arrives. It returns whatever the dispatcher delivers, and callers cast that to LaunchResult.
     * A missing host or provider info throws WidgetCreationException before anything is launched.
     */
    suspend fun configureWidget(appWidgetId: Int): Any? {
        val host = getAppWidgetHost() ?: throw WidgetCreationException()
        val awm = appWidgetManager
        val info = awm?.getAppWidgetInfo(appWidgetId)
        if (info == null) {
            throw WidgetCreationException()
        } else {
            val options = WindowHelper.makeOptions(null, context)
            val resultData = try {
                when {
                    // For the two LauncherConfigComponents providers, the configure intent goes to
                    // the fallback component in a fresh task rather than to the provider's own
                    // activity. Both branches use request code 5397 so that the awaited result
                    // matches the launch.
                    info.provider == LauncherConfigComponents.primary ||
                    info.provider == LauncherConfigComponents.secondary -> {
                        val intent = Intent(ACTION_APPWIDGET_CONFIGURE)
                            .setComponent(LauncherConfigComponents.fallback)
                            .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
                            .addFlags(FLAG_ACTIVITY_NO_HISTORY)
                            .putExtra(EXTRA_APPWIDGET_ID, appWidgetId)
                        (activityLauncher as ActivityResultDispatcher).startActivityAndAwait(
                            intent, 5397, options)
                    }
                    else -> {
                        // The host's configure call needs a live activity, so with no current
                        // activity nothing can start.
                        val activity = ActivityTracker.INSTANCE.currentActivity ?: throw WidgetCreationException()
                        host.startAppWidgetConfigureActivityForResult(
                            activity, appWidgetId, 0, 5397, options)
                        (activityLauncher as ActivityResultDispatcher).awaitResult(5397)
                    }
                }
            } catch (e: Exception) {
                // Everything thrown while launching or awaiting is wrapped here, including a
                // WidgetCreationException from the line above. Callers therefore see only
                // WidgetCreationException, with the original exception as its cause.
                throw WidgetCreationException(throwable = e)
            }

            return (resultData)
        }
    }

    /**
     * An id of -1 means no id, and createWidgetView rejects it too. For any other id, the cached
     * size is dropped even when no host is alive to release the id.
     */
    fun deleteWidgetId(appWidgetId: Int) {
        if (appWidgetId != -1) {
            val appWidgetHost = getAppWidgetHost()
            appWidgetHost?.deleteAppWidgetId(appWidgetId)
            widgetCache.remove(appWidgetId)
        }
    }

    /**
     * Lists providers for one package and user when packageKey is given, otherwise for every
     * profile from UserCache, and then filters them. A TransactionTooLargeException from the
     * binder yields an empty list rather than an error.
     */
    fun getInstalledProviders(packageKey: PackageKey?, excludeHidden: Boolean): ArrayList<AppWidgetProviderInfo> {
        val manager = appWidgetManager
        val installedProviders: List<AppWidgetProviderInfo> =
            if (manager == null) {
                emptyList()
            } else {
                try {
                    when (packageKey) {
                        null -> {
                            // Profiles are queried one by one and their results appended, so the
                            // list keeps profile order.
                            val profiles = (profileSource as UserCache).getProfileHandles()
                            val installedProviders = ArrayList<AppWidgetProviderInfo>()
                            for (it in profiles) {
                                installedProviders += manager.getInstalledProvidersForProfile(it)
                            }
                            installedProviders
                        }
                        else -> manager.getInstalledProvidersForPackage(
                            packageKey.packageName, packageKey.userHandle)
                    }
                } catch (e: TransactionTooLargeException) {
                    emptyList()
                }
            }

        // On Huawei devices with EMUI (or an unreadable EMUI version) the vendor's own widgets are hidden
        val weiDevice = if (FeatureToggle.isManufacturer("huawei")) {
            var emuiVersion: String? = null
            try {
                // SystemProperties is reached by reflection. Any failure is logged and leaves
                // emuiVersion null.
                val version = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String::class.java)
                    .invoke(null, "ro.build.version.emui") as String?
                emuiVersion = if (version != null && version.length != 0) version else ""
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
            // An empty property becomes "" and gives false, so nothing is filtered. A non-empty
            // version or a failed read (null) gives true.
            emuiVersion == null || emuiVersion.length > 0
        } else {
            false
        }
        val hounour = FeatureToggle.isManufacturer("honor")

        val list = ArrayList<AppWidgetProviderInfo>()
        installedProviders.forEach {
            // A provider passes this check when hiding is not requested, when FeatureFlags.hidden
            // is false, or when its hide-from-picker bit is clear. With excludeHidden true and
            // that bit set, it is dropped unless hidden is false.
            if (!excludeHidden ||
                FeatureFlags.hidden == false ||
                (it.widgetFeatures and AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) !=
                AppWidgetProviderInfo.WIDGET_FEATURE_HIDE_FROM_PICKER) {
                with(it.provider.packageName) {
                    when {
                        // weiDevice takes precedence over hounour. Here, packages containing the
                        // manufacturer name in any case, or starting with com.android., are left
                        // out.
                        weiDevice -> {
                            if (!contains("huawei", ignoreCase = true) &&
                                !startsWith("com.android.")) {
                                list += it
                            }
                        }
                        // Only the name match applies on this branch, so com.android. packages
                        // stay.
                        hounour -> {
                            if (!contains("honor", ignoreCase = true)) {
                                list += it
                            }
                        }
                        else -> {
                            list += it
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Allocates an id on the current host and binds it without asking when the system allows this.
     * Otherwise it shows ACTION_APPWIDGET_BIND and suspends on request code 5398, returning the
     * bound id. A refusal, a non-OK result or a missing bind activity deletes the allocated id
     * before throwing.
     */
    suspend fun bindWidget(awpi: AppWidgetProviderInfo, options: Bundle?): Int {
        val appWidgetManager = appWidgetManager ?: throw WidgetCreationException("AppWidgetManager is null")
        val provider = awpi.provider
        val profile = awpi.profile

        val host = getAppWidgetHost() ?: throw WidgetCreationException("Couldn't allocate ID")
        val id = host.allocateAppWidgetId()

        return if (appWidgetManager.bindAppWidgetIdIfAllowed(id, profile, provider, options)) {
            (id)
        } else {
            try {
                val intent = Intent(ACTION_APPWIDGET_BIND)
                    .putExtra(EXTRA_APPWIDGET_ID, id)
                    .putExtra(EXTRA_APPWIDGET_PROVIDER, provider)
                    .putExtra(EXTRA_APPWIDGET_PROVIDER_PROFILE, profile)
                // A null result is handled like a cancel.
                val result = (activityLauncher as ActivityResultDispatcher).startActivityAndAwait(intent, 5398, null) as LaunchResult?
                if (result != null &&
                    result.resultCode == Activity.RESULT_OK) {
                    (id)
                } else {
                    deleteWidgetId(id)
                    throw UserCanceledWidgetCreationException()
                }
            } catch (e: ActivityNotFoundException) {
                deleteWidgetId(id)
                throw WidgetCreationException(throwable = e)
            }
        }
    }

    /**
     * Only adds a new FlowConfig task to taskQueue; no host or view is touched here.
     */
    override fun refreshWidgets() {
        val task = FlowConfig(3)
        taskQueue.add(task)
    }

    /**
     * Rejects id -1 with a report and returns null. Otherwise it runs a WidgetViewHolderTask on
     * the item store and casts the result. EntityException and SQLException become
     * WidgetCreationException, while other exceptions, including a failed cast, pass through
     * unchanged.
     */
    suspend fun createWidgetView(
        appWidgetId: Int,
        providerInfo: AppWidgetProviderInfo,
        inPopup: Boolean
    ): ClockTextParams? {
        if (appWidgetId == -1) {
            ErrorReporter3.report("id invalid")
            return null
        }

        return try {
            val task = WidgetViewHolderTask(inPopup, this, providerInfo, appWidgetId)
            val result = (dispatcher as ItemStoreImpl).run(17, task)
            (result as ClockTextParams)
        } catch (e: EntityException) {
            throw WidgetCreationException(throwable = e)
        } catch (e: SQLException) {
            throw WidgetCreationException(throwable = e)
        }
    }

    /**
     * Gives a widget other flags and another size (the widget commands): its width in percent of the row and its
     * height in px; what is not given stays. Its row is written (the restore calls this as the widget DAO's update),
     * the widget counts as changed (a new revision) and its provider is told. It gives the widget (WidgetCreator pushes
     * it onto its stack), and it is the one form for every caller: the widget commands and the stack name what they
     * give, the restore (WidgetRestoreCoroutine) gives the flags second.
     */
    fun updateWidget(
        widget: ClockTextParams,
        flags: Int = widget.flags,
        width: Int = widget.widthPercent,
        height: Int = widget.maxHeight,
    ): ClockTextParams {
        // The fields are set before the store write so that the stored row carries them. For
        // example, updateWidget(w, width = 50) changes only widthPercent and keeps flags and
        // maxHeight.
        widget.flags = flags
        widget.widthPercent = width
        widget.maxHeight = height
        (dispatcher as ItemStoreImpl).updateWidgets(listOf(widget), null)
        widget.revision++
        requestWidgetUpdate(widget)
        return widget
    }

    /** Updates each of widgets in turn (the widget padding command). */
    override fun updateWidgets(widgets: List<ClockTextParams>, update: (ClockTextParams) -> kotlin.Unit) {
        // Calls update once per widget, in list order. Nothing is stored here, so any persisting
        // is up to update.
        widgets.forEach(update)
    }

    /**
     * Resets the widget host (the reset command): the host forgets every widget id it holds and listens anew, so the
     * widgets are bound again when shown (a guess: no file shows more).
     */
    override fun resetHost() {
        // With no live host there is nothing to reset. deleteHost runs before startListening, so
        // the host listens again with no ids allocated.
        val host = getAppWidgetHost() ?: return
        host.deleteHost()
        host.startListening()
    }

    /**
     * The refresh is launched in scope and the caller does not wait for it to finish.
     */
    fun requestWidgetUpdate(widget: ClockTextParams) {
        scope.launch {
            val refresh = AppWidgetRefresh(this@WidgetHostManager, widget)
            refresh.run()
        }
    }

    suspend fun updateWidgets(widgets: List<*>, container: WidgetContainer): Any? {
        // Unlike the lambda overload above, this one writes through the item store and returns
        // whatever run yields.
        return (dispatcher as ItemStoreImpl).run(18) { it.updateWidgets(widgets, container) }
    }

    /**
     * Returns the cached range if there is one. Otherwise it looks up the provider, first by id
     * and then by component. Ranges built from defaults are not cached, so a missing provider is
     * looked up again on the next call.
     */
    fun getWidgetInfo(widget: ClockTextParams) : WidgetSizeInfo {
        val appWidgetId = widget.appWidgetId
        val cached = widgetCache[appWidgetId]
        if (cached != null) {
            return cached
        }

        val appWidgetInfo = appWidgetManager?.getAppWidgetInfo(appWidgetId) ?: findProviderInfo(widget.componentName)
        return if (appWidgetInfo == null) {
            val h = CardLayoutFactory.getDimenPixels(context, R.dimen.widget_virtual_cell_height)
            val w = CardLayoutFactory.getDimenPixels(context, R.dimen.widget_min_resize_width)

            // The default range runs from h up to the popup or home maximum. For example, with
            // dimens of 100px and 600px, a home widget can be resized up to 600px.
            val res = CardLayoutFactory.getDimenPixels(context, if (widget.isPopup()) 
                R.dimen.widget_max_resize_height_popup else R.dimen.widget_max_resize_height_home)
            WidgetSizeInfo(h, w, ResizeRange(h, res, 1))
        } else {
            val sizeInfo = WidgetUtils.computeWidgetSizeRange(appWidgetInfo, context, widget.isPopup())
            widgetCache.put(appWidgetId, sizeInfo)
            sizeInfo
        }
    }

    /**
     * Goes through bind, optional configure, a pin-request check and view creation. Configuration
     * runs only when it is requested and the provider is configurable, and a null or non-OK result
     * counts as a cancel.
     */
    suspend fun addWidget(
        info: AppWidgetProviderInfo,
        inPopup: Boolean,
        bundle: Bundle?,
        configure: Boolean,
        host: AddItemHost?
    ): ClockTextParams? {
        val id = bindWidget(info, bundle)
        // Any failure after binding releases the allocated id again
        try {
            if (configure && WidgetUtils.isConfigurable(info)) {
                val result = configureWidget(id) as LaunchResult?
                if (result == null || result.resultCode != Activity.RESULT_OK) {
                    throw UserCanceledWidgetCreationException()
                }
            }
            if (host != null) {
                val activity = host as AddItemActivity
                // A non-null host must be an AddItemActivity. An invalid pin request is reported,
                // the activity is finished and the add is aborted.
                if (!activity.pinRequest!!.isValid) {
                    activity.crashReporter.value.report(IllegalStateException("Pin request invalid"))
                    activity.finish()

                    throw WidgetCreationException()
                }
            }
            return (createWidgetView(id, info, inPopup))
        } catch (e: WidgetCreationException) {
            // Only WidgetCreationException is caught: the id is released and the same exception is
            // rethrown.
            deleteWidgetId(id)
            throw e
        }
    }

    /** addWidget as WidgetCreator binds a widget: the widget, or WidgetCreationException when no widget came of it. */
    suspend fun bindWidget(
        info: AppWidgetProviderInfo,
        inPopup: Boolean,
        bundle: Bundle?,
        configure: Boolean,
        host: AddItemHost?
    ): ClockTextParams = addWidget(info, inPopup, bundle, configure, host) ?: throw WidgetCreationException()

    /** Takes a widget off the home screen (WidgetCreator: a stack's widget replaced): its id is released, its row deleted. */
    fun removeWidget(widget: ClockTextParams) {
        // The id is released before the row is deleted. For id -1 the release is skipped, but the
        // row is still deleted.
        deleteWidgetId(widget.appWidgetId)
        (dispatcher as ItemStoreImpl).deleteWidget(widget)
    }

    /** getAppWidgetHost under the name WidgetCreator calls. */
    fun appWidgetHost(): LauncherWidgetHost? = getAppWidgetHost()

    /**
     * Where the widget stands in its stack: its height (the stored one, else the provider's least) and the most it may
     * be resized to, in px.
     */
    fun placementOf(widget: ClockTextParams): WidgetPlacement {
        // For example, with maxHeight 0, minHeight 120 and heightLimit.max 400, the result is
        // Span(120, 400). A stored maxHeight of 500 gives Span(500, 500), because the upper bound
        // is never below the height.
        val size = getWidgetInfo(widget)
        val height = if (widget.maxHeight > 0) widget.maxHeight else size.minHeight
        return WidgetPlacement(WidgetPlacement.Span(height, maxOf(height, size.heightLimit.max)))
    }

    /** Shrinks the stack's widgets to their least height once confirm agrees, and has their providers told. */
    suspend fun resizeStack(widgets: List<ClockTextParams>, confirm: suspend () -> Any?) {
        // Only an exact true from confirm proceeds. Any other value, including null, leaves the
        // widgets unchanged.
        if (confirm() != true) return
        for (widget in widgets) {
            // Only the in-memory maxHeight changes; unlike updateWidget, nothing is written to the
            // store here.
            widget.maxHeight = getWidgetInfo(widget).minHeight
            requestWidgetUpdate(widget)
        }
    }

    /**
     * Deletes every id the host holds that no widget stored in the item store uses.
     */
    fun clearDanglingWidgetIds() {
        val host = getAppWidgetHost()
        if (host == null) {
            Log2.warn("AppWidgetHost was null when trying to clear dangling widgetIds.")
            return
        }

        val collection = (dispatcher as ItemStoreImpl).getAllWidgets()
        // The stored ids are collected once, before the loop, and every host id is checked against
        // that snapshot.
        val appWidgetIds = collection.map { it.appWidgetId }
        for(id in host.appWidgetIds.asSequence().filter { it !in appWidgetIds }) {
            host.deleteAppWidgetId(id)
        }
    }

    /**
     * Searches the component's package under its user, including providers hidden from the picker.
     * The manufacturer filters in getInstalledProviders still apply, so a provider they remove is
     * not found.
     */
    fun findProviderInfo(componentKey: ComponentKey): AppWidgetProviderInfo? {
        val name = componentKey.componentName
        val key = PackageKey(name.packageName, componentKey.user)
        for (provider in getInstalledProviders(key, false)) {
            if (name == provider.provider) {
                return provider
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun showWidgetView(hostView: ClockTileHost, widget: ClockTextParams, viewHolder: WidgetViewHolder) {
            hostView.applyStyle(widget, viewHolder)
            val view = hostView.getView()
            view.visibility = View.VISIBLE
            view.isFocusable = true
            hostView.refresh()
        }

    }
}
