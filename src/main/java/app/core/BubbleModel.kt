package app.core

import android.content.Context
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

/**
 * The state of a conversation bubble (BubbleConversationView binds it): the bubble's app or folder, the apps whose
 * conversations it shows, the touch point it opens from, the rows of its list, the widgets it can resize, and the
 * reply target and app state that the view observes. Resolving it in an activity inflates the bubble layout and
 * builds the view with the dependencies that the screen was made with.
 */
class BubbleViewModel(
    @JvmField val bubbleItem: BubbleItem,
    @JvmField val items: List<BubbleItem>,
    @JvmField val rootPoint: Point,
    @JvmField val widgetGroup: WidgetGroup?,
    @JvmField var termsCheck: Boolean,
    private val draftStore: ReplyDraftStore,
    private val eventDispatcher: EventDispatcher2,
    private val renderer: BubbleRenderer,
    private val activityLauncher: ActivityLauncher,
    private val callbacks: Callbacks,
    private val dataSource: BubbleDataSource,
) : TrackedScreen() {

    @JvmField val listAdapter = BubbleListAdapter()

    /** The rows of the conversation list. */
    @JvmField val rows: MutableList<ViewItem> = mutableListOf()

    /** The action whose reply is being typed, or null. */
    @JvmField val subscription = BubbleLiveValue<ItemData?>()

    /** Any change of the app's state (the view then stops asking for the keyboard). */
    @JvmField val appState = BubbleLiveValue<Any?>()

    @JvmField var keyboardVisible = false

    /** Set when an app option of the bubble's popup has been handled. */
    @JvmField var actionHandled = false

    /** The bubble whose package updates refresh the header. */
    val openObserver: BubbleItem get() = bubbleItem

    val lifecycleOwner: BubbleViewModel get() = this

    fun bubbleList(): List<Any?> = rows.toList()

    /** The suspend step ResultFuture re-enters. No file shows its body (a guess, BRIEF decision 5): it ends with Unit. */
    fun execute(first: Any?, second: Any?, continuation: ResolvableSource): Any? = Unit

    fun clearAll() {
        rows.clear()
        requestDismiss()
    }

    /** The bubble's view while it shows (resolve binds it). */
    private var shown: BubbleConversationView? = null

    /** Closes the bubble and takes its view away (its dismiss animation, BubbleConversationView.onDismiss). */
    fun requestDismiss() {
        close()
        shown?.dismissWithAnimation()
        shown = null
    }

    fun dismiss() = requestDismiss()

    /** The resize controls are done with: the bubble goes back to its list. */
    fun updateBubbleList() {
        termsCheck = false
    }

    override suspend fun resolve(ba: BaseActivity): Any? {
        val activity = ba as ActivityBase
        val root = LayoutInflater.from(activity).inflate(R.layout.bubble_conversation, activity.contentContainer, false)
        activity.contentContainer.addView(root)
        return BubbleConversationView(
            activity, this, draftStore, eventDispatcher, BubbleViewHolder(root), renderer, activityLauncher, callbacks,
            dataSource,
        ).also { shown = it }
    }
}

/** The app or folder that a bubble stands for. */
class BubbleItem(val title: CharSequence, val isFolder: Boolean, val packageKey: PackageKey)

/** The widgets that a bubble can resize. */
class WidgetGroup(val items: List<ClockTextParams>)

/** The last row of a conversation list. */
class TailItem(type: Int) : ViewItem(type)

/** A value that observers hear as LiveData's observeForever does: on registration once a value is set, then on each change. */
class BubbleLiveValue<T> {
    private val observers = mutableListOf<(T) -> Unit>()
    private var set = false

    var value: T? = null
        set(v) {
            field = v
            set = true
            @Suppress("UNCHECKED_CAST")
            observers.toList().forEach { it(v as T) }
        }

    fun observeForever(observer: (T) -> Unit) {
        observers.add(observer)
        @Suppress("UNCHECKED_CAST")
        if (set) observer(value as T)
    }

    fun removeObserver(observer: (T) -> Unit) {
        observers.remove(observer)
    }
}

/**
 * The rows of a bubble (ViewItems, whose type is no layout); pendingList is the list last handed in. Each row gets a
 * plain clickable holder over an empty frame, to which it binds, as the search list's rows do (PageProvider); a click is
 * the row's click, handed [listener] (the list that opened the bubble).
 */
class BubbleListAdapter : AbstractRecyclerAdapter<ViewItem>(ViewItem::class.java) {
    @JvmField var pendingList: List<Any?> = emptyList()
    @JvmField var listener: ItemBinder? = null
    private var submitted = false

    fun hasPending(): Boolean = submitted

    fun submitItems(list: RecyclerView, items: List<Any?>) {
        pendingList = items
        submitted = true
        differ.submitList(items) { list.scrollToPosition(maxOf(0, items.size - 1)) }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = android.widget.FrameLayout(parent.context)
        row.layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = CoroutineScopeHolder(this, row, false)
        row.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            val binder = listener
            if (position != RecyclerView.NO_POSITION && binder != null) (items[position] as ViewItem).onItemClick(binder, holder, view)
        }
        return holder
    }
}

/** Swiping a row away takes it out of the list. */
class NavManager(private val adapter: BubbleListAdapter, private val feedback: AnimationSource?) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    override fun onMove(list: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) = false

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        (feedback as? HapticFeedbackHelper)?.performVirtualKeyHaptic(holder.itemView)
        val rows = adapter.items.toMutableList()
        rows.removeAt(position)
        adapter.differ.submitList(rows)
    }
}

/** A widget host view that stands in for a widget that is not bound yet. */
class PlaceholderHostView(context: Context) : HomeWidgetHostView(context)

/** The resize scale of a bubble's widgets: the slider's range and its value. */
class WidgetResizeModel(val spec: Spec, val value: Float) {
    class Spec(val range: Range)
    class Range(val min: Float, val max: Float)

    companion object {
        /** Null when none of the widgets has a host view to resize. */
        fun create(source: BubbleDataSource, items: List<ClockTextParams>, hostViews: List<HomeWidgetHostView?>): WidgetResizeModel? {
            if (items.isEmpty() || hostViews.all { it == null }) return null
            val scale = hostViews.firstNotNullOf { it }.scaleX
            return WidgetResizeModel(Spec(Range(0.5f, 1.5f)), scale.coerceIn(0.5f, 1.5f))
        }
    }
}

/** Moving the resize slider scales the bubble's widget host views. */
class WidgetResizeListener(private val screen: BubbleConversationView, private val items: List<ClockTextParams>) :
    Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val host = (screen.bubbleDataSource as WidgetHostManager).getAppWidgetHost() ?: return
        for (item in items) {
            val view = host.views.get(item.widgetId) as HomeWidgetHostView? ?: continue
            view.scaleX = value
            view.scaleY = value
        }
    }
}

/** The bubble's list work: kind 0 shows the rows when the view opens, kind 1 reloads them when its app's conversations change. */
class BubbleScreenJob(
    private val screen: BubbleConversationView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = screen.viewModel as BubbleViewModel
        val rows = model.bubbleList()
        screen.clearAllView.visibility = if (rows.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        model.listAdapter.submitItems(screen.messageList, rows)
    }
}

/** Sends a typed reply through the target action (the view's acceptsPair, kind 15). */
class ReplyJob(
    private val screen: BubbleConversationView,
    private val target: ItemData,
    private val text: CharSequence,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.send(screen.appContext, text)
    }
}

/** Puts the header's separator before the title. */
fun appendSeparator(builder: SpannableStringBuilder, separator: CharSequence) {
    builder.append(separator)
}
