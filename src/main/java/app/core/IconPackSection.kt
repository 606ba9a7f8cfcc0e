package app.core

import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

class IconPackSection(
    @JvmField val requestContext: AppEntry,
    val packSource: LabelSource,
    val prefs: IconPackEntry,
    val dispatcher: IconPackDownloadManager,
    val holder: SearchScreen,
    val iconLoader: ThemeIconLoader,
    val iconHost: BubbleRenderer,
    val sequenceSource: SequenceSource,
    val packLoader: PackLoader,
    val labelProvider: Subscribable,
    val suspender: IconProvider,
    @JvmField val scope: CoroutineScope,
) : TrackedScreen(), SuggestionRepository {

    /** What the picker left on the section; its reset button clears it (TaskDispatcher4 21). No file reads it. */
    @JvmField
    var payload: Any? = null

    /** The app whose icon the picker changes (its suggestions' app). */
    override val appEntry: Any? get() = requestContext

    /** The pack in use, in which the picker suggests the other packs' icons. */
    override val iconPack: Any? get() = packSource.currentPack()

    /** The entry's editor: the icon pack entry (BackgroundTaskLambda 13 casts an IconPackEntry to IconEditor). */
    override val iconEditor: IconEditor get() = prefs as IconEditor

    /** The picker's suggestions (BackgroundTaskLambda 12): the other packs' icons for the app. */
    override fun loadSuggestions(continuation: kotlin.coroutines.Continuation<*>): Any? = callSuspending(continuation) { filterPacks() }

    override suspend fun resolve(activity: BaseActivity): Any? {
        val items = buildItems(activity)
        // Written twice: uncomposed for the shape preview, then composed for the committed icon.
        // The cast throws if suspender is not an IconWriter.
        val shapeIcon = (suspender as IconWriter)
            .writeIcon(requestContext, composeIcon = false)
        val committedIcon = suspender.writeIcon(requestContext, composeIcon = true)
        return AppIconPickerItem(
            activity, this, dispatcher, iconHost, sequenceSource,
            items, shapeIcon, committedIcon,
        )
    }

    suspend fun buildItems(activity: BaseActivity): List<PriorityItem> {
        // Header, current pack and more packs take priorities 0, 1 and 2; the two tiles expand
        // entries 0 and 1.
        return listOf(
            HeaderEntry(0),
            SheetTileItem(
                (labelProvider as LabelStore).getLabel(),
                iconLoader.loadIcon(activity, packSource.currentPack().packageId()),
                ExpandAction(this, 0),
                1,
            ),
            SheetTileItem(
                activity.getString(R.string.more_icon_packs),
                iconLoader.loadThemedDrawable(activity, R.drawable.ic_ip_act_expand_more),
                ExpandAction(this, 1),
                2,
            ),
        )
    }

    suspend fun filterPacks(): Collection<CustomIcon> {
        val allPacks = (packLoader as IconPackLoader).loadPacks(requestContext)
        val activeLabel = packSource.findLabel(requestContext)
        val activePack = activeLabel?.let { packSource.resolveLabel(it) }
        // With no active label, or a label that resolves to no pack, every loaded pack is returned
        // unfiltered.
        if (activePack == null) return allPacks
        // Leave out the pack that is already in use.
        return allPacks.filter { it.key != activePack }
    }
}
