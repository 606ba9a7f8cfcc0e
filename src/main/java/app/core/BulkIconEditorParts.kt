package app.core

import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** An information row of the bulk icon editor, as ActionBuilder.build makes it. */
typealias RowItem = ActionItem

/** The rows of a list screen with their sections (the bulk icon editor's builder): the app drawer's. */
typealias ItemBuilder = RowListBuilder

/** The item filter that a screen's host lists from (the launcher model), as the bulk icon editor reads its hidden apps. */
typealias HiddenAppsFilter = LauncherModel

/** An app's key, as the icon overview names the apps whose icon the icon assistant corrected. */
typealias LinkedString = ComponentFolder

/** A two-valued mode stored as 1 or 2 (the bulk icon editor's editMode), as the index of its value. */
object EnumUnboxing {
    fun ordinal(value: Int): Int = value - 1
}

/** The header row at the top of the list (its title and description). */
fun RowListBuilder.setHeader(header: SectionDescriptor) = add(header)

/** The sections of the rows added (the list's scroll bar). */
fun RowListBuilder.build(): List<ScrollSection> = sections

/** The apps that the user hid (the hidden apps page's). */
val LauncherModel.hiddenApps: List<AppEntry>
    get() = NativeHelper.hiddenApps()

/** The item filter that the screen lists from (its host's registry). */
val BaseDestination.appFilter: ItemFilter
    get() = registry

/** The scope that the screen's work runs in (its host's). */
val BaseDestination.scope: CoroutineScope
    get() = parentRef

/** What is drawn over the app rows' icons: nothing. */
fun BaseDestination.badgeOverlay(): Any? = null

/** Loads the screen's rows again (as the app drawer does); the list shows them while the screen is current. */
fun BaseDestination.refreshScreenContent() {
    parentRef.launch {
        val content = loadItems() ?: return@launch
        items = content.hsiList
        if (isOwnedByParent) config.reload()
    }
}

/** Opens the hidden apps page, as the settings' Productivity row does (FeatureRowHandler). */
fun BaseDestination.openBlacklist() {
    val pages = HiddenAppsNavigator(null, PrivateSpaceTarget(org.koin.java.KoinJavaComponent.get(SectionHost::class.java)), config)
    pages.navigate(HiddenAppsController(pages.target.context))
}

/**
 * An app's row of the bulk icon editor: the app drawer's row of the entry (its icon and label) under the section it is
 * given, whose click edits the app's icon (the icon picker, with the editor's icon pack service); the marker, scope,
 * overlay and theme are not read by the row.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AppItem(
    entry: AppEntry, marker: Int?, section: IconSource?, scope: Any?, overlay: Any?, navigator: IconPackEntry,
    iconCache: ThemeTarget,
): ListRow = object : ListRow(item = entry, header = section as? AppDrawerItem) {
    override fun onClick(listener: ItemBinder, holder: CoroutineScopeHolder, view: android.view.View) =
        editAppIcon(entry, navigator)
}

/**
 * Opens the icon picker of one app (IconPackSection, the screen whose sheet is AppIconPickerItem) on the app's screen
 * host, with the container's parts: the selected icon pack (the packs' source), the search screen, the icon pack manager and
 * its icon loader, pack settings and selection, the sheet renderer, the tile sequence, the icon writer and the app scope.
 */
fun editAppIcon(entry: AppEntry, navigator: IconPackEntry) {
    val koin = GlobalContext.get()
    val manager = koin.get<IconPackDownloadManager>()
    val search = koin.get<SearchScreen>()
    val section = IconPackSection(entry, koin.get<Subscribable>() as LabelSource, navigator, manager, search, manager.scope, koin.get(), koin.get(),
        manager.userPrefs, manager.iconPackState, koin.get<IconWriter>(), koin.get<AppScope>())
    DialogHost.show(null, section)
}

private fun installedApps(): List<AppEntry> = GlobalContext.get().get<AppRepository>().loadApps()

/** The keys of the apps that have a custom icon in the given pack (the selected one when null). */
private fun customIconKeys(pack: String?): Set<ComponentFolder> =
    (GlobalContext.get().get<PackLoader>() as PackLoaderImpl).customIcons(pack).map { it.key }.toSet()

/** The selected icon pack's package, or null (the app's own icons). */
private val OverviewController.selectedPack: String?
    get() = (subscribable as SubscribableImpl).selectedPackage()

/**
 * The installed apps that the selected pack's appfilter maps no icon for (none while no pack is selected); with
 * [withoutCustomIcon] true, only those that have no custom icon either. The mode is not read (no file shows it).
 */
@Suppress("UNUSED_PARAMETER")
fun OverviewController.loadPacks(withoutCustomIcon: Boolean?, mode: Int): List<AppEntry> {
    if (selectedPack == null) return emptyList()
    val pack = GlobalContext.get().get<AppCache>().currentPack() as? IconPack ?: return emptyList()
    val missing = installedApps().filter {
        val component = (it as? FilterItem)?.appInfo?.componentName ?: return@filter false
        "ComponentInfo{" + component.flattenToString() + "}" !in pack.components
    }
    if (withoutCustomIcon != true) return missing
    val custom = customIconKeys(selectedPack)
    return missing.filter { it.key !in custom }
}

/** Whether an icon pack is selected. */
val OverviewController.supportsPack: Boolean
    get() = selectedPack != null

/** Whether the icon assistant is on (it corrects the icons that the pack lacks). */
fun OverviewController.supportsUsers(): Boolean = preferences.getBoolean(PackLoaderImpl.ASSISTANT_ENABLED, false)

/** The apps whose icon was corrected in the selected pack: those with a custom icon there. */
@Suppress("UNUSED_PARAMETER")
fun OverviewController.resolveMissing(filter: Any?): Set<LinkedString> = customIconKeys(selectedPack)

/**
 * A generated pack's apps (ActionContext made with the pack's name): every installed app that has no custom icon in the
 * pack; which of them a generated pack draws by a fallback is shown by no file, so the mode is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun ActionContext.loadVisible(filter: Any?, mode: Int): List<AppEntry> {
    val custom = customIconKeys(packName)
    return installedApps().filter { it.key !in custom }
}

/** The apps that a generated pack draws from their category: no file lists them, so none. */
@Suppress("UNUSED_PARAMETER")
fun ActionContext.loadSupported(filter: Any?): List<AppEntry> = emptyList()
