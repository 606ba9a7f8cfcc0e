/*
 * Builds a list section for one app entry whose rows come from shortcuts that match the entry's
 * package or its mask, ranked and capped, after a usage result. The header can start with an
 * action that opens the SesameFrontend config intent for the package. For FilterItem entries with
 * summary items, an optional shortcut group can be collapsed from the options menu. The collapsed
 * state starts from flag 0x1000 and is saved in the coroutine scope on unbind if it changed. Drops
 * onto the section are limited by the private space flag, restriction and component class name.
 */
package app.core

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ninja.sesame.lib.bridge.v1.SesameFrontend

class AppShortcutsItem(
    val item: AppEntry,
    loaded: LoadedItem,
    validated: ValidatedSortedSpan,
    val summaryItems: List<AppEntry>,
    sectionHost: SectionHost,
    bubbleSource: BubbleDataSource,
    widgetCreator: WidgetCreator,
    shortcutContext: ShortcutContext,
    private val scope: CoroutineScope,
    private val listener: TaskFactory,
    intentStarter: IntegrationSource,
) : WidgetListSection(
    loaded,
    validated,
    sectionHost,
    bubbleSource,
    widgetCreator,
    108,
) {
    /**
     * Editing is off when the item is a restricted ShortcutAction2 or the section is read-only,
     * and acceptItem uses this to refuse collapsing calls.
     */
    private val canEdit = (item as? ShortcutAction2)?.isRestricted() != true &&
            !readOnly
    /**
     * Holds the header action or null, so addHeader only inserts it when the config intent could
     * be built.
     */
    private val sesameItem = (intentStarter as ImportController).let { controller ->
        // Sesame is only offered when it runs for the same user as this app
        if (controller.isSesameEnabled() && item.info.user == (controller.app as InstalledApp).user) {
            SesameFrontend.createAppConfigIntent(item.info.packageName)
        } else {
            null
        }
    }?.let {
        ActionBuilder.create(
            launcher,
            R.string.app_options_edit_sesame_shortcuts,
            drawableId = R.drawable.ic_ip_app_ninja_sesame_app_edge,
            tintColor = iconTint,
            enabled = true,
            action = SectionIntentAction(bubbleItem = this, intentToStart = it),
        )
    }
    private val actionItems = listOf(
        SectionDescriptor(
            context = appContext,
            editLabel = appContext.getString(R.string.pop_up_edit, item.title),
        )
    )
    /**
     * Stays null unless the item is a FilterItem and summaryItems is non-empty, which leaves
     * acceptItem and showOptions with no group to act on.
     */
    private val appShortcutGroup = if (summaryItems.isEmpty() || item !is FilterItem) null else
        AppShortcutGroup(
            label = appContext.getString(R.string.specific_app_shortcuts, item.title),
            data = ShortcutFilter(7),
            parent = item.info,
            className = item.componentInfo.componentName.className,
            iconSource = shortcutContext.iconSource,
            itemParams = shortcutContext.params,
        )

    // Collapsed unless the item carries flag 0x1000
    private var collapsed = item is FilterItem && (item.flags and 0x1000) != 0x1000L

    /**
     * Saves only when the state differs from the flag. For example, flag 0x1000 set means it
     * starts expanded, and collapsing it later triggers a save. The save is launched and not
     * awaited, so super.unbind runs first.
     */
    override fun unbind() {
        if (item is FilterItem && ((item.flags and 0x1000) != 0x1000L) != collapsed) {
            scope.launch {
                ShortcutGroupCollapse.updateCollapsed(item, collapsed)
            }
        }
        super.unbind()
    }

    override fun addHeader(list: ArrayList<Any>) {
        super.addHeader(list)
        // Index 0 puts the action before every header row that super added.
        sesameItem?.let { list.add(0, it) }
    }

    override suspend fun buildShortcutList(list: ArrayList<AppEntry>): List<AppEntry> {
        val searchTerm = item.info.packageName
        val filtered = when {
            item is FilterItem -> {
                val searchMask = item.mask
                list.filter {
                    // Keeps FilterItems sharing at least one mask bit or the package. For example,
                    // a mask of 6 matches a mask of 4, because 6 and 4 is 4.
                    it is FilterItem && (it.mask and searchMask != 0L || it.info.packageName == searchTerm)
                }
            }

            else -> list.filter { it.info.packageName == searchTerm }
                .flatMap {
                    // Each matching FilterItem is replaced by its expansion, followed by the entry
                    // itself.
                    if (it is FilterItem) ShortcutExpander.expand(shortcutSource, it) + it else listOf(
                        it
                    )
                }
        }
        val recent = filtered
            .sortedWith(AppEntry.rankHigh).takeLast(20)
        return usageTracker.fetchCounts(259200000L, includeOthers = 5).range + recent
    }

    /**
     * The group target toggles its rows and returns true. A collapsing call on a non-editable
     * section cancels dragging unless it comes from dragState. Everything else goes to super.
     */
    override fun acceptItem(target: AppEntry, collapsing: Boolean, caller: SelectionGroup?) =
        if (target == appShortcutGroup) {
            // Every row under appShortcutGroup is toggled and reported as a changed item at its
            // index.
            for (index in items.indices) {
                val row = items[index]
                if (row is WidgetRow && row.parent == appShortcutGroup) {
                    row.isCollapsed = collapsing
                    // Each matching row gets its own one-item change notice with payload 1.
                    getAdapter()?.notifyItemRangeChanged(index, 1, 1)
                }
            }
            collapsed = collapsing
            refreshSection()
            true
        } else if (collapsing && !canEdit && caller != dragState) {
            dragController.cancel()
            false
        } else {
            super.acceptItem(target, collapsing, caller)
        }

    override fun handleClick(): Boolean {
        // The item is selected only if super handled the click.
        return if (super.handleClick()) {
            hostState.select(item, list)
            true
        } else false
    }

    override fun getItems() = actionItems

    override fun showOptions(menu: OptionsMenu) {
        appShortcutGroup?.let {
            OptionsMenus.addGroupOptions(
                this,
                menu,
                it,
                CategoryLabels.buildSummary(summaryItems, 3, null, ItemLabels),
                1,
                if (collapsed) expandIcon else collapseIcon,
                false,
                null,
                collapsed,
                48,
            )
        }
    }

    /**
     * Rejects private space targets and the item itself. A ShortcutAction2 target must be
     * unrestricted and must also differ in info, or the item must not be a FilterItem, or it must
     * have a non-null label that isn't the item's class name.
     */
    override fun isDropAllowed(target: AppEntry) = !target.isPrivateSpace && target != item &&
            (target !is ShortcutAction2 || !target.isRestricted() && (target.info != item.info ||
                    item !is FilterItem || target.label != null &&
                    target.label != item.componentInfo.componentName.className))
}
