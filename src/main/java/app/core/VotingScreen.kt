/*
 * Builds a voting screen where the user checks entries into a vote set, counted against a fixed 5
 * in the "x out of x votes" text. onResume fills favorites on the coroutine scope, re-checks
 * earlier votes read from the preferences, and only then sets isLoaded, so loadItems returns empty
 * content until that finishes. loadItems rebuilds the whole list each call from the vote set and
 * the item lists. onItemToggled changes the vote set and hands every voted target to submitVotes.
 */
package app.core

import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class VotingScreen(
    host: ScreenHost,
    private val votingPeriod: StateHolder,
    private val repository: IconRepository,
    private val animationConfig: AnimationConfig,
    private val itemFactory: ActionBuilder,
) : BaseDestination(host, ScreenType2.ANYCON_VOTING, IntArray(0), false, null as ColorListener?),
    VotingContract {
    /**
     * Gate for loadItems; it turns true only at the end of onResume's coroutine.
     */
    private var isLoaded = false

    // Remaining voting period, rounded up to whole days
    private val periodDays =
        (
            votingPeriod.periodMillis.let {
                // With 86400000 ms per day, 90000000 ms leaves a remainder and gives 2 days,
                // 172800000 ms gives exactly 2, and 0 gives 0.
                if (it % 86400000L == 0L) it / 86400000L else it / 86400000L + 1L
            }
        )
    private val circleIcon =
        AppDrawerItem(
            iconRes = R.drawable.ic_ip_act_circle_small,
        )
    private val selectedHeader =
        AppDrawerItem(
            iconRes = R.drawable.ic_ip_act_done,
            label = context.getString(R.string.section_current_selection),
        )
    private val suggestionHeader =
        AppDrawerItem(
            iconRes = R.drawable.ic_ip_act_suggestion,
            label = context.getString(R.string.add_favorites_suggestions_title),
        )
    private val blacklistHeader =
        AppDrawerItem(
            iconRes = R.drawable.ic_ip_act_eye_crossed,
            label = context.getString(R.string.category_blacklist),
        )
    private val oneVoteInfo =
        itemFactory.create(
            featureId = R.string.voting_screen_info_one_vote,
            icon = R.drawable.ic_ip_act_info,
            parent = circleIcon,
            enabled = true,
        )
    /**
     * The label is formatted once at construction, so the day count does not change while this
     * instance lives.
     */
    private val daysRemainingInfo =
        itemFactory.create(
            featureId = 0,
            icon = R.drawable.ic_ip_act_calendar,
            label =
                context.getString(
                    R.string.voting_screen_info_days_remaining,
                    periodDays,
                ),
            parent = circleIcon,
            enabled = true,
        )
    /**
     * Taken once per instance from the shared counter and passed as customId, so the vote counter
     * row keeps the same id each time the list is rebuilt.
     */
    private val uniqueId = IdGenerator.idCounter.getAndIncrement()
    private val doneBanner =
        VoteBanner(
            R.drawable.ic_ip_act_vote_sent,
            3,
            context.getString(R.string.all_done),
            false,
        )
    /**
     * Stays null until onButtonClick sets it; getBanner reads it.
     */
    private var banner: VoteBanner? = null
    /**
     * Clicking only sets blacklistVisible, so the next loadItems lists the blacklist rows in place
     * of this item.
     */
    private val hideAppsItem =
        itemFactory.create(
            featureId = R.string.hide_apps_select,
            icon = R.drawable.ic_ip_act_eye_crossed,
            parent = blacklistHeader,
            enabled = true,
            onClick = { blacklistVisible = true },
        )
    /**
     * Duplicates are decided by FilterItem equality; the display re-sorts by label, so insertion
     * order only matters for the order passed to submitVotes.
     */
    private val votes = LinkedHashSet<FilterItem>()
    private var suggestions: List<FilterItem> = emptyList()
    private var favorites: List<FilterItem> = emptyList()
    private var blacklist: List<FilterItem> = emptyList()
    private var blacklistVisible = false
    private val selectionState = SelectionGroup(isFavorites = false)

    // Gathers every votable entry: top-level entries, their children and the secondary entries
    private suspend fun collectFilterItems(): List<FilterItem> {
        val source = dataSource
        // The set drops an entry that is reached both as a top-level entry and as a child, and
        // toList keeps the first-seen order.
        return buildSet {
            for (entry in source.primaryEntries.items) {
                toVotable(entry)?.let { add(it) }
            }
            for (entry in source.primaryEntries) {
                // Entries whose children load as null add nothing.
                entry.loadChildren(source)?.items?.forEach { child ->
                    toVotable(child)?.let { add(it) }
                }
            }
            for (entry in source.secondaryEntries.items) {
                toVotable(entry)?.let { add(it) }
            }
        }.toList()
    }

    override fun getBanner(): VoteBanner? = banner

    /**
     * votes.size is read at each call, so the title follows toggles made before it is requested.
     */
    override fun getVoteSummary(): ToolbarTitle =
        ToolbarTitle(
            context.getString(R.string.x_out_of_x_votes, votes.size, 5),
            type = 1,
        )

    override suspend fun loadItems(): ScreenContent {
        // Returns empty items and headers so nothing is drawn before the votes are restored.
        if (!isLoaded) {
            return ScreenContent(emptyList<Any>(), emptyList<Any>())
        }
        val builder = ScreenContentBuilder()
        // callback must be a FloatCallback here, or the cast throws.
        builder.add(
            SpacerItem(
                topPadding = (callback as FloatCallback).topInset,
            ),
        )
        builder.add(
            SectionDescriptor(
                context = context,
                titleRes = R.string.anycons_voting_title,
                summaryRes = R.string.voting_screen_description,
                parent = circleIcon,
            ),
        )
        builder.add(oneVoteInfo)
        builder.add(daysRemainingInfo)
        builder.add(
            itemFactory.create(
                featureId = 0,
                icon = R.drawable.ic_ip_cat_email,
                label = context.getString(R.string.x_out_of_x_votes, votes.size, 5),
                parent = circleIcon,
                enabled = true,
                customId = uniqueId,
            ),
        )
        // Sorting on every call keeps the selected section alphabetical regardless of the order of
        // toggles.
        votes
            .sortedWith(compareBy { it.label })
            .forEach { item ->
                builder.add(itemRow(item, 1, selectedHeader, true))
            }
        suggestions.forEach { item ->
            if (!votes.contains(item)) {
                // A suggestion that is already voted is shown only once, in the selected section.
                builder.add(itemRow(item, 1, suggestionHeader, false))
            }
        }
        favorites.forEach { item ->
            builder.add(itemRow(item, 0, item.category, votes.contains(item)))
        }
        // An empty blacklist that is not expanded adds neither rows nor the hide-apps item.
        if (blacklistVisible) {
            blacklist.forEach { item ->
                builder.add(itemRow(item, 0, blacklistHeader, votes.contains(item)))
            }
        } else if (blacklist.isNotEmpty()) {
            builder.add(hideAppsItem)
        }
        return ScreenContent(builder.items, builder.headers)
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            favorites = collectFilterItems()
            // The votes sent before (the store keeps them by the apps' packages, as the results page reads them) stand checked again.
            val sent = (votingPeriod as VotingRepository).prefs.getString(VotingRepositoryImpl.VOTES_KEY, null)?.split(",")
            // filterTo only adds: entries already in votes stay, and a missing stored string (sent
            // is null) adds nothing; matching is an exact comparison of each target value with the
            // split parts.
            favorites.filterTo(votes) { sent?.contains(it.target.value) == true }
            isLoaded = true
        }
    }

    override fun onButtonClick(view: View) {
        coroutineScope.launch {
            // Only the field changes here; the banner shows when getBanner is next read.
            banner = doneBanner
        }
    }

    override fun onItemToggled(
        entry: AppEntry,
        checked: Boolean,
        state: SelectionGroup,
    ): Boolean {
        // Entries that are not FilterItems are ignored, and both paths return false.
        if (entry !is FilterItem) return false
        coroutineScope.launch {
            // The set changes inside the coroutine, then the whole current set, not just this
            // entry, is passed on.
            if (checked) votes.add(entry) else votes.remove(entry)
            // The store keeps the votes (VotingRepositoryImpl.submitVotes), so they stand when the screen opens again.
            suspendCoroutineUninterceptedOrReturn { (votingPeriod as VotingRepositoryImpl).submitVotes(votes.map { it.target.value }, it) }
        }
        return false
    }

    fun updateSelection(
        item: AppEntry,
        handler: SelectionGroup,
    ) {
        // Every row is scanned, and each one whose entry and handler both match is updated and
        // notified, not just the first.
        badgedIcon.forEachIndexed { index, entry ->
            if (entry is BatchItem && entry.appEntry == item && entry.selectionHandler == handler) {
                // A checked row stays checked only for view type 49
                entry.isChecked = if (entry.isChecked) entry.viewType == 49 else true
                // Notifies a single row at its index with payload 1.
                listController().adapter.observable
                    .notifyRangeChanged(index, 1, 1)
            }
        }
    }

    /**
     * The id goes with the item into buildHsiId: callers pass 1 for selected and suggestion rows
     * and 0 for favorites and blacklist rows; enabled reaches the row as isFavorites and carries
     * whether the item is voted.
     */
    private fun itemRow(
        item: FilterItem,
        id: Int,
        parent: DrawerSection,
        enabled: Boolean,
    ) = ItemRow(
        context = context,
        item = item,
        onClick = null,
        selectionHandler = selectionState,
        hsiId = IdGenerator.buildHsiId(id, item),
        blacklist = parent,
        clickActions = this,
        isFavorites = enabled,
        isUserSelected = false,
        flags = rankingProvider,
    )

    companion object {
        // Entries that are filter items and not yet registered can be voted for
        fun toVotable(entry: AppEntry): FilterItem? {
            // An entry whose target key is already in IconRegistry.registered gives null and is
            // left out of collectFilterItems.
            if (entry is FilterItem && !IconRegistry.registered.containsKey(entry.target.key)) {
                return entry
            }
            return null
        }
    }
}
