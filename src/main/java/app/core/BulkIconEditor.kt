/*
 * Builds a screen that lists the apps an icon pack does not fully cover, so their icons can be
 * edited one at a time. One secondary constructor takes an ActionContext made from app resources
 * and a pack's package name (loadStage 0), and the other takes a PackLoader (loadStage 1).
 * buildItems reads loadStage and iconPackSource, loads the app sets off the main thread and sorts
 * them by title. It then emits a spacer, a header, a row that switches editMode, an optional info
 * row and one row per app. Click handlers change editMode or showAllIcons and then call
 * refreshScreenContent.
 */
package app.core

import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulkIconEditor(
    val navigator: IconPackEntry,
    val iconCache: ThemeTarget,
    val databaseHolder: DatabaseHolder,
    val itemFactory: ActionBuilder,
    host: ScreenHost,
) : BaseDestination(host, ScreenType2.CUSTOM_ICON_OVERVIEW, IntArray(0), false, null as ColorListener?) {
    /**
     * Set to true only by the hideAppsItem handler; nothing in this class sets it back, so hidden
     * apps stay listed once they are revealed.
     */
    var showAllIcons = false

    @JvmField
    val closeButton: ActionItem

    /**
     * Also passed as the icon source for rows of hidden apps, and opened by onClick through
     * openBlacklist.
     */
    val blacklistItem: AppDrawerItem
    /**
     * Passed as optionsIcon to the mode-switch rows and the info rows, so all of them share one
     * look.
     */
    val rowStyle: AppDrawerItem
    /**
     * Added only when some sorted apps are hidden and showAllIcons is false; tapping it reveals
     * them.
     */
    val hideAppsItem: RowItem

    // Mode 1 lists unsupported apps, mode 2 apps using fallback icons
    var editMode = 1

    /**
     * 0 selects the ActionContext branch of buildItems; any other value selects the PackLoader
     * branch.
     */
    var loadStage = 0
    /**
     * Must match loadStage: an ActionContext for 0 and a PackLoader otherwise, because buildItems
     * casts it without checking.
     */
    var iconPackSource: Any? = null

    /**
     * Shown on the "all done" screen when the list for the current mode is empty.
     */
    var supportedAppsItem: RowItem? = null
    var missingIconsItem: RowItem? = null

    // Stable ids for the info rows and for the fallback/unsupported row
    var fallbackHeaderId = 0L
    var unsupportedHeaderId = 0L

    /**
     * Runs for every constructor, since both secondary constructors delegate to the primary one.
     */
    init {
        closeButton = ActionItem(R.drawable.ic_ip_act_done, 3, context.getString(R.string.button_close), false)
        blacklistItem = AppDrawerItem(icon = R.drawable.ic_ip_act_eye_crossed, text = context.getString(R.string.category_blacklist))
        val advancedItem = AppDrawerItem(icon = R.drawable.ic_ip_act_add, text = context.getString(R.string.pref_advanced))
        rowStyle = AppDrawerItem(icon = R.drawable.ic_ip_act_circle_small, optionsIcon = R.drawable.ic_ip_act_filter)
        hideAppsItem = itemFactory.build(
            R.string.hide_apps_select,
            icon = R.drawable.ic_ip_act_eye_crossed,
            optionsIcon = advancedItem,
            arrangementSection = true,
            handler = ActionItem.Click {
                showAllIcons = true
                refreshScreenContent()
            })

        // Recorded once each time the screen object is created, not each time it is rebuilt.
        AnalyticsEvent.record("open_edit_icons_screen")
    }

    constructor(
        resources: AppResourceSource,
        navigator: IconPackEntry,
        iconPack: IconPackInfo,
        databaseHolder: DatabaseHolder,
        iconCache: ThemeTarget,
        itemFactory: ActionBuilder,
        host: ScreenHost,
    ) : this(navigator, iconCache, databaseHolder, itemFactory, host) {
        loadStage = 0
        iconPackSource = ActionContext(resources, iconPack.packageName)

        supportedAppsItem = itemFactory.build(
            R.string.all_apps_supported, maxLines = 3, icon = R.drawable.ic_ip_act_check_circle, arrangementSection = true)
        missingIconsItem = itemFactory.build(
            text = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
            icon = R.drawable.ic_ip_act_check_circle, arrangementSection = true)
        // Takes two consecutive values from the shared counter, so the two rows of each instance
        // get distinct ids.
        fallbackHeaderId = IdGenerator.subIdCounter.getAndIncrement()
        unsupportedHeaderId = IdGenerator.subIdCounter.getAndIncrement()
    }

    constructor(
        navigator: IconPackEntry,
        packLoader: PackLoader,
        databaseHolder: DatabaseHolder,
        iconCache: ThemeTarget,
        itemFactory: ActionBuilder,
        host: ScreenHost,
    ) : this(navigator, iconCache, databaseHolder, itemFactory, host) {
        loadStage = 1
        iconPackSource = packLoader

        supportedAppsItem = itemFactory.build(
            R.string.all_apps_supported, maxLines = 3, icon = R.drawable.ic_ip_act_check_circle, arrangementSection = true)
        missingIconsItem = itemFactory.build(
            text = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
            icon = R.drawable.ic_ip_act_check_circle, arrangementSection = true)
        fallbackHeaderId = IdGenerator.subIdCounter.getAndIncrement()
        unsupportedHeaderId = IdGenerator.subIdCounter.getAndIncrement()
    }

    override fun getCloseButton(): ActionItem = closeButton

    /**
     * Wraps one app in an AppItem together with this screen's scope, badge overlay, navigator and
     * icon cache.
     */
    fun createAppItem(appEntry: AppEntry, themeDatabase: IconSource?, categoryIcon: Int?): ListRow {
        return AppItem(appEntry,
            categoryIcon, themeDatabase, scope, badgeOverlay(), navigator, iconCache)
    }

    /**
     * The branch comes from the ordinal of the given mode. Ordinal 0 gives a count row, and
     * ordinal 1 gives a row that switches editMode back to 1. Any other ordinal is logged and
     * returns null.
     */
    fun buildFallbackRow(editMode: Int, fallbackCount: Int): RowItem? {
        val builder = itemFactory
        val transitions = rowStyle
        return when (EnumUnboxing.ordinal(editMode)) {
            0 -> {
                // With a nonzero count, the row is tappable and sets editMode to 2. For example, a
                // count of 3 picks the plural form for 3 and formats the number 3 into it.
                if (fallbackCount != 0) {
                    val quantityString = context.resources.getQuantityString(
                        R.plurals.x_apps_are_using_fallback_icons, fallbackCount, fallbackCount)
                    val expandAction = ActionItem.Click {
                        this.editMode = 2
                        refreshScreenContent()
                    }
                    builder.build(
                        text = quantityString,
                        optionsText = R.string.button_tap_to_show,
                        icon = R.drawable.ic_ip_act_prohibit,
                        optionsIcon = transitions,
                        arrangementSection = true,
                        namespace = unsupportedHeaderId,
                        handler = expandAction,
                    )
                } else {
                    // With a count of zero, the row shows the check icon and has no handler, so it
                    // cannot be tapped.
                    builder.build(
                        text = context.resources.getQuantityString(R.plurals.x_apps_are_using_fallback_icons, 0, 0),
                        icon = R.drawable.ic_ip_act_check_circle,
                        optionsIcon = transitions,
                        arrangementSection = true,
                        namespace = unsupportedHeaderId,
                    )
                }
            }
            1 -> {
                val expandAction = ActionItem.Click {
                    this.editMode = 1
                    refreshScreenContent()
                }
                builder.build(
                    R.string.all_unsupported_apps,
                    optionsText = R.string.button_tap_to_show,
                    icon = R.drawable.ic_ip_act_unknown_app,
                    optionsIcon = transitions,
                    arrangementSection = true,
                    namespace = unsupportedHeaderId,
                    handler = expandAction,
                )
            }
            else -> {
                // Returns null, so the caller adds a null row.
                ErrorLog.log()
                null
            }
        }
    }

    /**
     * Works like buildFallbackRow, but the count text uses the missing-icons plural. Its rows use
     * the same unsupportedHeaderId namespace.
     */
    fun buildUnsupportedRow(editMode: Int, unsupportedCount: Int): RowItem? {
        val builder = itemFactory
        val transitions = rowStyle
        return when (EnumUnboxing.ordinal(editMode)) {
            0 -> {
                if (unsupportedCount != 0) {
                    val quantityString = context.resources.getQuantityString(
                        R.plurals.x_apps_are_missing_icons, unsupportedCount, unsupportedCount)
                    val expandAction = ActionItem.Click {
                        this.editMode = 2
                        refreshScreenContent()
                    }
                    builder.build(
                        text = quantityString,
                        optionsText = R.string.button_tap_to_show,
                        icon = R.drawable.ic_ip_act_prohibit,
                        optionsIcon = transitions,
                        arrangementSection = true,
                        namespace = unsupportedHeaderId,
                        handler = expandAction,
                    )
                } else {
                    builder.build(
                        text = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
                        icon = R.drawable.ic_ip_act_check_circle,
                        optionsIcon = transitions,
                        arrangementSection = true,
                        namespace = unsupportedHeaderId,
                    )
                }
            }
            1 -> {
                val expandAction = ActionItem.Click {
                    this.editMode = 1
                    refreshScreenContent()
                }
                builder.build(
                    R.string.all_unsupported_apps,
                    optionsText = R.string.button_tap_to_show,
                    icon = R.drawable.ic_ip_act_unknown_app,
                    optionsIcon = transitions,
                    arrangementSection = true,
                    namespace = unsupportedHeaderId,
                    handler = expandAction,
                )
            }
            else -> {
                ErrorLog.log()
                null
            }
        }
    }

    /**
     * Opens the blacklist whichever view was clicked.
     */
    override fun onClick(v: View) {
        openBlacklist()
    }

    override suspend fun buildItems(): ScreenContent? {
        val appSettingsItem = blacklistItem

        val items = ItemBuilder()
        when (loadStage) {
            0 -> {
                val themeSource = iconPackSource as ActionContext

                // Each loader call runs on Dispatchers.Default. The kind-0 result becomes a set,
                // while the kind-1 result is kept as returned. Its size is the fallback count.
                val visibleUnfiltered = withContext(Dispatchers.Default) { themeSource.loadVisible(null, 0) }.toSet()
                val visibleFiltered = withContext(Dispatchers.Default) { themeSource.loadVisible(null, 1) }
                // Only the keys are kept, so each app is checked for a category substitute icon by
                // looking up its key.
                val thisPackSupported = withContext(Dispatchers.Default) { themeSource.loadSupported(null) }.map { it.key }.toSet()

                // Ordinal 0 shows the unfiltered set and ordinal 1 the filtered one. Either way
                // the apps are sorted by title, which fixes the order of all app rows below.
                val sortedData = when (EnumUnboxing.ordinal(editMode)) {
                    0 -> visibleUnfiltered
                    1 -> visibleFiltered
                    else -> {
                        ErrorLog.log()
                        return null
                    }
                }.sortedBy { it.title }
                // With nothing to list, the screen shows only the "all done" header and a status
                // row, then returns early.
                if (sortedData.isEmpty()) {
                    val editMode = editMode
                    items.add(SpacerItem((host as FloatCallback).topInset))
                    items.setHeader(SectionDescriptor(context, R.string.all_done))
                    when (EnumUnboxing.ordinal(editMode)) {
                        0 -> {
                            items.add(supportedAppsItem)
                        }

                        1 -> {
                            // Called with mode 2 and a count of 0, so the switch row it builds
                            // depends on how mode 2 maps to an ordinal.
                            items.add(buildFallbackRow(2, 0))
                            items.add(missingIconsItem)
                        }

                        else -> {
                            ErrorLog.log()
                            return null
                        }
                    }

                    return ScreenContent(items.items, items.build())
                }

                val editMode = editMode
                // Taken from the filtered list in both modes, so the count on the switch row does
                // not change when the mode changes.
                val fallbackCount = visibleFiltered.size
                items.add(SpacerItem((host as FloatCallback).topInset))
                val descriptionText = when (EnumUnboxing.ordinal(editMode)) {
                    0 -> R.string.edit_icons_in_bulk_anycon_pack_unsupported_apps_text

                    1 -> R.string.edit_icons_in_bulk_anycon_pack_apps_with_fallback_icons_text

                    else -> {
                        ErrorLog.log()
                        return null
                    }
                }
                items.setHeader(SectionDescriptor(context, R.string.edit_icons_individually,
                    descriptionText))
                items.add(buildFallbackRow(editMode, fallbackCount))
                // Compares the raw editMode value, not its ordinal, to decide whether to show the
                // category-icon info row.
                if (editMode == 1) {
                    items.add(itemFactory.build(
                        R.string.edit_icons_in_bulk_category_icon_info_title,
                        icon = R.drawable.ic_ip_act_category,
                        optionsText = R.string.edit_icons_in_bulk_category_icon_info_description,
                        arrangementSection = true,
                        optionsIcon = rowStyle,
                        namespace = fallbackHeaderId))
                }

                // Apps the user has hidden are only listed when showAllIcons is set
                val visibilityDatabase = (appFilter as HiddenAppsFilter).hiddenApps
                // Drops every entry that equals a hidden app and keeps the title order. For
                // example, sorted A, B, C with B hidden gives A, C.
                val eligibleItems = sortedData - visibilityDatabase.toSet()
                eligibleItems.forEach {
                    // Apps whose keys this pack supports get the category drawable as their
                    // substitute icon; all others get null.
                    val categorySubstituteIcon = if (thisPackSupported.contains(it.key)) {
                        R.drawable.ic_ip_act_category
                    } else {
                        null
                    }
                    items.add(createAppItem(it, it.iconSource, categorySubstituteIcon))
                }

                // Hidden apps are appended after the visible ones and use blacklistItem as their
                // icon source. If they are not revealed, one hideAppsItem row stands in for them,
                // and only when at least one app was removed.
                if (showAllIcons) {
                    (sortedData - eligibleItems.toSet()).forEach {
                        val categorySubstituteIcon = if (thisPackSupported.contains(it.key)) {
                            R.drawable.ic_ip_act_category
                        } else {
                            null
                        }
                        items.add(createAppItem(it, appSettingsItem, categorySubstituteIcon))
                    }
                } else if (eligibleItems.size < sortedData.size) {
                    items.add(hideAppsItem)
                }
            }

            else -> {
                // The loader is used through its OverviewController view; both cast lines throw if
                // iconPackSource has another type.
                val iconLoader = iconPackSource as PackLoader

                val supportsNeedFilter = iconLoader as OverviewController
                // Kind 2 with a null flag gives the full set, and kind 0 with flag true gives the
                // filtered set. The filtered set's size becomes unsupportedCount.
                val visibleUnfiltered = withContext(Dispatchers.Default) { supportsNeedFilter.loadPacks(null, 2) }.toSet()
                val visibleFiltered = withContext(Dispatchers.Default) { supportsNeedFilter.loadPacks(true, 0) }.toSet()

                val sortedData = when (EnumUnboxing.ordinal(editMode)) {
                    0 -> visibleUnfiltered
                    1 -> visibleFiltered
                    else -> {
                        ErrorLog.log()
                        return null
                    }
                }.sortedBy { it.title }
                if (sortedData.isEmpty()) {
                    val editMode = editMode
                    items.add(SpacerItem((host as FloatCallback).topInset))
                    items.setHeader(SectionDescriptor(context, R.string.all_done))
                    when (EnumUnboxing.ordinal(editMode)) {
                        0 -> {
                            items.add(supportedAppsItem)
                        }

                        1 -> {
                            items.add(buildUnsupportedRow(2, 0))
                            items.add(missingIconsItem)
                        }

                        else -> {
                            ErrorLog.log()
                            return null
                        }
                    }

                    return ScreenContent(items.items, items.build())
                }

                // Fetched on Dispatchers.IO only when the pack supports it and supportsUsers() is
                // true; otherwise it is an empty set, which hides the assistant row.
                val missingRemoteIcons: Set<LinkedString> = if (supportsNeedFilter.supportsPack) {
                    if (supportsNeedFilter.supportsUsers()) {
                        withContext(Dispatchers.IO) { supportsNeedFilter.resolveMissing(null) }
                    } else {
                        setOf()
                    }
                } else {
                    setOf()
                }

                val editMode = editMode
                val unsupportedCount = visibleFiltered.size
                items.add(SpacerItem((host as FloatCallback).topInset))
                items.setHeader(SectionDescriptor(context, R.string.edit_icons_individually,
                    R.string.icon_pack_unsupported_apps_text))
                items.add(buildUnsupportedRow(editMode, unsupportedCount))
                // Shown only in raw mode 1 with at least one entry. For example, 4 entries pick
                // the plural form for 4 and format the number 4 into it.
                if (editMode == 1 && missingRemoteIcons.isNotEmpty()) {
                    items.add(itemFactory.build(
                        R.string.icon_assistant,
                        icon = R.drawable.ic_ip_act_pen_tool,
                        optionsTextString = context.resources.getQuantityString(R.plurals.x_icons_were_autocorrected,
                            missingRemoteIcons.size, missingRemoteIcons.size),
                        arrangementSection = true,
                        optionsIcon = rowStyle,
                        namespace = fallbackHeaderId))
                }

                // Apps the user has hidden are only listed when showAllIcons is set
                val visibilityDatabase = (appFilter as HiddenAppsFilter).hiddenApps
                val eligibleItems = sortedData - visibilityDatabase.toSet()
                eligibleItems.forEach {
                    // Apps whose keys appear in missingRemoteIcons get the pen-tool drawable as
                    // their substitute icon; all others get null.
                    val categorySubstituteIcon = if (missingRemoteIcons.contains(it.key)) {
                        R.drawable.ic_ip_act_pen_tool
                    } else {
                        null
                    }
                    items.add(createAppItem(it, it.iconSource, categorySubstituteIcon))
                }

                // Same reveal rule as the ActionContext branch, with blacklistItem again used as
                // the icon source for hidden apps.
                if (showAllIcons) {
                    (sortedData - eligibleItems.toSet()).forEach {
                        val categorySubstituteIcon = if (missingRemoteIcons.contains(it.key)) {
                            R.drawable.ic_ip_act_pen_tool
                        } else {
                            null
                        }
                        items.add(createAppItem(it, blacklistItem, categorySubstituteIcon))
                    }
                } else if (eligibleItems.size < sortedData.size) {
                    items.add(hideAppsItem)
                }
            }
        }

        // Both branches end here when their lists are not empty, passing the collected rows and
        // the built header into ScreenContent.
        return ScreenContent(items.items, items.build())
    }
}
