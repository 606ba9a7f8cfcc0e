package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.MaxLinearLayout

/**
 * What a notification bubble (BubbleConversationView) hears: the notification listeners' calls
 * (NodeVisitor: a reply to send; a group's change is an update of its conversation), a move of the
 * bubble's frame and a change of the launcher's layout.
 */
interface BubbleContentListener : NodeVisitor {
    fun onBubbleMoved()
    fun onConversationUpdated(key: PackageKey, group: NotificationGroup, changed: Boolean)

    /** A notification group's change, as the notification dots manager tells it, is a conversation update. */
    override fun onDotChanged(key: ComponentUserKey, group: NotificationGroup, removed: Boolean) =
        onConversationUpdated(key, group, removed)

    fun onLayoutUpdate(info: CallbackHolder)
}

/** The views of a notification bubble, found in its root view; inUse while a bubble shows them. */
class BubbleViewHolder(val rootView: View) {
    val bubbleLayout: MaxLinearLayout = rootView.findViewById(R.id.bubble_layout)
    val dragDismissLayout: ElasticDragDismissFrameLayout = rootView.findViewById(R.id.drag_dismiss_layout)
    val messageList: RecyclerView = rootView.findViewById(R.id.message_list)
    val replyInput: EditText = rootView.findViewById(R.id.reply_input)
    /** What the header shows before the bubble's title (nothing). */
    val separator: CharSequence = ""
    var inUse = false
}

/**
 * The bubble's back handling: back closes an open reply (and its keyboard) first, then the bubble.
 * As the bubble goes, it gives the virtual key's haptic and stops handling back.
 */
class KeyboardHelper(
    @Suppress("unused") private val viewModel: TrackedScreen,
    private val screen: BubbleConversationView,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (screen.replyGroup.visibility == View.VISIBLE) {
            screen.setReplyTarget(null)
        } else {
            screen.dismissWithAnimation()
        }
    }

    fun performVirtualKeyHaptic() {
        (screen.feedback as? HapticFeedbackHelper)?.performVirtualKeyHaptic(screen.rootView)
        remove()
    }
}

/**
 * The end of the bubble's animations: kind 1, the dismiss shrink, takes the bubble's root view out
 * and frees its views; kind 0, an animated move, needs nothing more.
 */
class BubbleEndAction(private val screen: BubbleConversationView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            (screen.rootView.parent as? ViewGroup)?.removeView(screen.rootView)
            screen.sizes.inUse = false
        }
    }
}

/** The bubble's entry reveal (kind 0): the root view shows as it starts; later moves are animated. */
class BubbleAnimatorListener(@Suppress("unused") private val kind: Int, private val screen: BubbleConversationView) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        screen.rootView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        screen.useAnimatedMove = true
    }
}

/** The reply input's send action (the keyboard's send key) sends the reply. */
class ReplyEditorActionListener(private val screen: BubbleConversationView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false
        screen.sendReply(view.editableText)
        return true
    }
}

/** Where the bubble's message list is scrolled to. */
class ScrollState {
    var scrollY = 0
}

/** Keeps the message list's scroll position in the bubble's scroll state. */
class MessageScrollListener(
    @Suppress("unused") private val screen: BubbleConversationView,
    private val state: ScrollState,
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        state.scrollY = scrollY
    }
}

/** Swipes in the bubble's message list (ItemTouchHelper): attach puts it on the list. */
class SwipeTouchHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {
    /** The click listener of the swiped messages; none once the bubble is gone. */
    var onClickListener: View.OnClickListener? = null

    fun attach(list: RecyclerView) = attachToRecyclerView(list)
}

/** The circular reveal of view from (x, y) until it covers the whole view. */
fun createRevealAnimator(view: View, x: Int, y: Int): Animator =
    android.view.ViewAnimationUtils.createCircularReveal(
        view, x, y, 0f, kotlin.math.hypot(view.width.toFloat(), view.height.toFloat())
    )

/** A reply that was typed in a bubble and not sent: the conversation's package, when, and the text. */
class DraftEntry(val packageKey: PackageKey, val time: Long, val text: String)

/**
 * Keeps the one unsent reply of the notification bubbles (BubbleConversationView's draftHolder): a
 * bubble closed with text in its reply keeps it here, and the next reply shown starts with it.
 * DraftStore is the search list's item host, another role.
 */
class ReplyDraftStore {
    var currentDraft: DraftEntry? = null
}
