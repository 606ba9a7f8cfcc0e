package app.core

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope

/**
 * The base of the launcher's list screens. Kotlin screens are made from their screen host and type, with two list
 * settings and the home destination that they report to (no screen reads those yet); such a screen reads its context
 * and preferences from its host. BaseDestination (Java) is made from the two list settings alone and keeps the host's
 * parts itself. Kotlin, so that the screens can name the arguments and leave out the later ones.
 */
abstract class ScreenBase {
    @JvmField
    val host: ScreenHost?

    @JvmField
    val screenType: ScreenType?

    constructor(
        host: ScreenHost,
        screenType: ScreenType,
        listSettings: IntArray = IntArray(0),
        listFlag: Boolean = false,
        home: ColorListener? = null,
    ) {
        this.host = host
        this.screenType = screenType
    }

    constructor(listSettings: IntArray, listFlag: Boolean) {
        host = null
        screenType = null
    }

    /** Maps the rows that the screen lists to the rows it shows. */
    @JvmField
    val itemMapper = ItemMapper()

    private val indicator = SectionIndicator()

    /** The indicator of the sections of the screen's list (the letters beside it). */
    fun sectionIndicator(): SectionIndicator = indicator

    /** The context of the screen's host. */
    val context: Context
        get() = host!!.context

    /** The preferences of the screen's host. */
    val preferences: SharedPreferences
        get() = host!!.preferences

    /** The host's layout callback (a FloatCallback: the value of its slider); null without a host. */
    val callback: CallbackHolder?
        get() = host?.host ?: (this as? BaseDestination)?.host

    /** How the screen's state is shown; a screen that stands out overrides it. */
    open val status: Emphasis
        get() = Emphasis.NONE

    /** Prepares what the screen reads before it loads its content (YearlyUsageEstimates: its usage source). */
    open fun initialize() {
    }

    /** Loads the screen's content, as loadItems does for a list screen. */
    open suspend fun invokeSuspend(): ScreenContent? = loadItems()

    /** Scrolls the screen's list back to its start; a screen with a list overrides it. */
    open fun resetScroll() {
    }

    /**
     * Scrolls the screen to the home screen's widget stack whose entries' dots changed (EmojiTask 20); a screen that
     * shows the stack overrides it, the others stay where they are.
     */
    open fun scrollToStackWidget() {
    }

    /** The rows the screen shows, loaded when it opens; a screen with a list loads them (the bulk icon editor builds them). */
    open suspend fun loadItems(): ScreenContent? = buildItems()

    /** The rows of a screen that builds them (BulkIconEditor); null for one that does not. */
    open suspend fun buildItems(): ScreenContent? = null

    /** The screen's close button (the bulk icon editor's "Close"); null for a screen without one. */
    open fun getCloseButton(): ActionItem? = null

    /** A click on one of the screen's views (the bulk icon editor's hidden-apps button). */
    open fun onClick(v: View) {
    }

    /** Called once the screen's view is bound. */
    open fun onViewBound(view: View) {
    }

    /** How strongly the screen's background is tinted. */
    open var tintMode: Emphasis = Emphasis.NONE

    /** The tab that the screen stands for, if it is one. */
    open val tabType: Screen?
        get() = null

    /** Whether the screen shows the work profile's tab. */
    open val isWorkTabVisible: Boolean
        get() = false

    /** The search row at the top of the screen's list, if it shows one. */
    open val searchItem: SearchItem?
        get() = null

    /** Whether the screen's list and search are tinted when the user has not chosen. */
    open val tintAllApps: Boolean
        get() = false

    /** Called each time the screen is shown again (the voting screen loads its entries then). */
    open fun onResume() {
    }

    /** The scope of the screen's host, that the screen's work runs in. */
    val coroutineScope: CoroutineScope
        get() = host?.scope ?: (this as BaseDestination).parentRef

    /** The entries that the screen lists: the host's item lists (ScreenHost.registry). */
    val dataSource: EntrySource
        get() = (host?.registry ?: (this as BaseDestination).registry) as EntrySource

    /** The rows that the screen's list shows now (empty until it shows them). */
    @JvmField
    var badgedIcon: List<Any?> = emptyList()

    /** The controller of the screen's list (null until the list is shown), told of the rows that change. */
    @JvmField
    var listController: ListController? = null

    fun listController(): ListController = listController!!

    /** What the screen's app rows rank their apps by (handed to each row; null: none). */
    @JvmField
    var rankingProvider: Any? = null

    /** The floating button was scrolled by dy; true when the screen handled it. */
    open fun onFabScroll(button: FloatingActionButton, dy: Float): Boolean = false
}
