/*
 * Shows a floating conversation panel anchored at the view model's touch point, with a message
 * list, a reply input and an optional slider for resizing widgets. The constructor takes its views
 * from `sizes`, registers listeners and observers, and starts a `BubbleScreenJob`. Layout changes
 * and `onBubbleMoved` both go through `updatePosition`, which computes a clamped top Y and, on the
 * first pass while attached, plays the reveal animation. The `subscription` observer drives
 * `setReplyTarget`, which shows or hides the reply group and saves or restores the draft in
 * `draftHolder`. `onDismiss` unregisters what `init` registered, so the two must be kept in step.
 */
package app.core

import android.animation.Animator
import android.app.Notification
import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.MaxLinearLayout
import com.google.android.material.slider.Slider
import kotlin.Unit
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.time.Duration.Companion.milliseconds

/**
 * Implements `TextWatcher` only so that `onTextChanged` can recolour and enable the send button;
 * the other two callbacks do nothing.
 */
class BubbleConversationView(
    activity: ActivityBase,
    viewModel: BubbleViewModel,
    val draftHolder: ReplyDraftStore,
    val bubbleHost: EventDispatcher2,
    val sizes: BubbleViewHolder,
    renderer: BubbleRenderer,
    val callbacks: ActivityLauncher,
    val lifecycleOwner: Callbacks,
    val bubbleDataSource: BubbleDataSource,
) : LauncherScreen(activity, viewModel, renderer),
    BubbleContentListener,
    View.OnLayoutChangeListener, TextWatcher {

    /**
     * These four views come from `sizes`, which `init` marks as in use.
     */
    val rootView: View = sizes.rootView
    val bubbleLayout: MaxLinearLayout = sizes.bubbleLayout
    val dragDismissLayout: ElasticDragDismissFrameLayout = sizes.dragDismissLayout
    val messageList: RecyclerView = sizes.messageList

    val headerText: TextView = rootView.findViewById(R.id.header_text_view)
    val clearAllView: View = rootView.findViewById(R.id.clear_all_view)

    val dismissView: DialogDismissView = rootView.findViewById(R.id.dismiss_view)

    val replyGroup: View = rootView.findViewById(R.id.reply_group)
    val replySendButton: View = rootView.findViewById(R.id.reply_send_button)
    val replySendIcon: AppCompatImageView = rootView.findViewById(R.id.reply_send_button_icon)
    val replyInput: EditText = sizes.replyInput

    /**
     * Any `appState` emission clears `keyboardVisible`, so a later `setReplyTarget` fills the
     * input but does not open the soft keyboard.
     */
    val openObserver: (Any?) -> Unit = { viewModel.keyboardVisible = false }
    /**
     * A null subscription value hides the reply group; a non-null value shows it.
     */
    val visibilityObserver: (ItemData?) -> Unit = { target -> setReplyTarget(target) }
    val keyboardHelper = KeyboardHelper(viewModel, this)

    /**
     * Set only when the resize layout is visible and the widget group has items; otherwise it
     * stays null and `onDismiss` skips it.
     */
    var resizeSlider: Slider? = null

    val messageAdapter: SwipeTouchHelper

    init {
        val adapter = viewModel.listAdapter
        sizes.inUse = true
        // Runs before any positioning so that `maxHeight` is already bounded when the first layout
        // change calls `updatePosition`.
        onLayoutUpdate(layoutInfo)
        // The panel hugs the side nearest the touch point: with a root width of 1080 and a touch x
        // of 700, 540 < 700 gives `END`.
        val gravity = if (rootView.width / 2 < viewModel.rootPoint.x) Gravity.END else Gravity.START
        val lp = bubbleLayout.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.TOP or gravity
        bubbleLayout.layoutParams = lp

        // This registration and the next ones are undone in `onDismiss`.
        dragDismissLayout.notifier.register(this)
        bubbleLayout.addOnLayoutChangeListener(this)

        lifecycleOwner.listeners.register(this)

        clearAllView.setOnClickListener {
            viewModel.clearAll()
        }
        replySendButton.setOnClickListener {
            sendReply(replyInput.text)
        }
        dismissView.setOnClickListener {
            viewModel.requestDismiss()
        }

        viewModel.subscription.observeForever(visibilityObserver)
        viewModel.appState.observeForever(openObserver)

        val showResize = viewModel.termsCheck

        // An already inflated resize layout is only shown or hidden; the stub is inflated only
        // when resizing is wanted, and the layout's visibility then decides below whether the
        // slider is wired.
        var layout: ViewGroup? = rootView.findViewById(R.id.action_widget_resize_layout)
        if (layout != null) {
            if (showResize) {
                layout.visibility = VISIBLE
            } else {
                layout.visibility = GONE
            }
        } else if (showResize) {
            layout = rootView.findViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
        }

        // `!!` throws here if the view model has no widget group.
        val widgetItems = viewModel.widgetGroup!!.items
        // Host views of the widgets, null where missing or still a placeholder
        val hostViews = widgetItems.map { item ->
            val host = (bubbleDataSource as WidgetHostManager).getAppWidgetHost()
            val hostView = if (host != null) host.views.get(item.widgetId) as HomeWidgetHostView? else null
            if (hostView == null || hostView is PlaceholderHostView) null else hostView
        }

        if (layout != null && layout.visibility == VISIBLE && widgetItems.isNotEmpty()) {
            resizeSlider = layout.findViewById(R.id.action_widget_resize_slider)
            val doneButton = layout.findViewById<View>(R.id.action_widget_resize_done_button)
            // Throws `IllegalStateException` with this message when `create` returns null, instead
            // of leaving the slider without bounds.
            val model = checkNotNull(WidgetResizeModel.create(bubbleDataSource, widgetItems, hostViews)) {
                "Failed to load widget resize dimensions"
            }
            val slider = resizeSlider!!
            val range = model.spec.range
            slider.valueFrom = range.min
            slider.valueTo = range.max
            slider.value = model.value
            slider.addOnChangeListener(WidgetResizeListener(this, widgetItems))
            // Resetting `entryAnimated` makes the next `updatePosition` place the panel again and
            // replay the reveal animation.
            doneButton.setOnClickListener {
                viewModel.updateBubbleList()
                entryAnimated = false
                updatePosition()
            }
        }

        messageList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Visibility is switched around the layout request, and the root ends `INVISIBLE` until
        // the reveal animator started in `updatePosition` runs.
        rootView.visibility = VISIBLE
        messageList.requestLayout()
        rootView.visibility = INVISIBLE
        messageList.adapter = adapter

        val items = viewModel.bubbleItem
        // The header is the separator followed by the title.
        headerText.text = SpannableStringBuilder().also {
            appendSeparator(it, sizes.separator)
            it.append(items.title)
        }
        // Only folders get a long-press that opens item settings; `onDismiss` removes it again.
        if (items.isFolder) {
            headerText.setOnLongClickListener {
                callbacks.openItemSettings { items.packageKey }
                true
            }
        }

        // The swipe helper is attached to the list and kept in `messageAdapter`.
        val touchCallback = NavManager(adapter, feedback)
        val touchHelper = SwipeTouchHelper(touchCallback)
        touchHelper.attach(messageList)
        messageAdapter = touchHelper

        replyInput.setOnEditorActionListener(ReplyEditorActionListener(this))

        val scrollState = ScrollState()
        messageList.setOnScrollChangeListener(MessageScrollListener(this, scrollState))

        // The constructor launches the screen job with 0; conversation updates for the open
        // package launch it with 1.
        scope.launch(block = BubbleScreenJob(this, null, 0))

        bubbleLayout.requestFocus()

        // Register the back callback with the dispatcher of the view tree
        val owner = AppUtils.findBackPressedOwner(bubbleLayout)
        val dispatcher = owner?.onBackPressedDispatcher
        dispatcher?.addCallback(keyboardHelper)
    }

    override fun onBubbleMoved() {
        updatePosition()
    }

    /**
     * Always reports the pair as accepted; the reply itself is sent later by the launched
     * `ReplyJob`.
     */
    override fun acceptsPair(target: ItemData, sequence: CharSequence): Boolean {
        scope.launch(block = ReplyJob(this, target, sequence, null, 15))
        return true
    }

    /**
     * An update for the open package reruns the screen job. A list is rebound only when a shown
     * item has the updated package key.
     */
    override fun onConversationUpdated(key: PackageKey, group: NotificationGroup, changed: Boolean) {
        val model = viewModel as BubbleViewModel
        if (key == model.openObserver.packageKey) {
            scope.launch(block = BubbleScreenJob(this, null, 1))
        }

        // Only rebind when one of the shown items belongs to the updated package
        if (model.items.none { it.packageKey == key }) return

        val adapter = model.listAdapter
        val hasPending = adapter.hasPending()
        val list = model.bubbleList()
        val tail = list.any { it is TailItem }
        // When the adapter has pending work but its pending list is empty and the new list has no
        // `TailItem`, the panel is dismissed instead of rebound.
        if (hasPending && !tail && adapter.pendingList.isEmpty()) {
            model.lifecycleOwner.dismiss()
            return
        }

        model.listAdapter.submitItems(messageList, items = list)
    }

    /**
     * The reply target is cleared first, so that the draft is saved and the keyboard hidden. The
     * pivot is moved to the touch point, so the panel shrinks to 0.2 scale and fades towards it
     * over 250 ms.
     */
    override fun onDismiss() {
        keyboardHelper.performVirtualKeyHaptic()
        val model = viewModel as BubbleViewModel
        if (model.subscription.value != null) {
            setReplyTarget(null)
        }
        updatePivot()
        bubbleLayout.animate()
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0f)
            .setDuration(250)
            .setInterpolator(Interpolators.interpolator)
            .withEndAction(BubbleEndAction(this, 1))
            .start()
        clearAllView.setOnClickListener(null)
        replySendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)

        // The long-click listener is replaced with one that consumes nothing, and long-click is
        // turned off.
        if (headerText.isLongClickable) {
            headerText.setOnLongClickListener(noOpLongClickListener)
            headerText.isLongClickable = false
        }
        bubbleLayout.removeOnLayoutChangeListener(this)
        dragDismissLayout.notifier.unregister(this)
        replyInput.setOnEditorActionListener(null)
        model.appState.removeObserver(openObserver)
        model.subscription.removeObserver(visibilityObserver)
        lifecycleOwner.listeners.unregister(this)
        messageList.setOnScrollChangeListener(null)
        resizeSlider?.clearOnChangeListeners()
        super.onDismiss()
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        updatePosition()
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * A null or empty text disables the send button; any character enables it.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        updateSendButton(!sequence.isNullOrEmpty())
    }

    /**
     * Example with scale 2, height 2000, top inset 100, left inset 0 and offset 20: iconSpace is
     * 128, leftSpace is 20 and available is 2000 − 100 − 148 = 1752. That value is passed to
     * `clamp` with the bounds 160 and 1000.
     */
    override fun onLayoutUpdate(info: CallbackHolder) {
        val c = info as FloatCallback
        val decorHeight = c.height
        val insets = c.bounds
        val insetY = insets.top
        val iconSpace = (64f * c.scale).toInt()
        val leftSpace = max(insets.left, c.offset)
        val available = decorHeight - insetY - (iconSpace + leftSpace)
        bubbleLayout.maxHeight = DurationMath.clamp(available, (80f * c.scale).toInt(), (500f * c.scale).toInt())
    }

    /**
     * Empty or null input is ignored. Without a subscription the text is not sent, but the input
     * and the stored draft are still cleared.
     */
    fun sendReply(editable: Editable?) {
        if (editable == null || editable.isEmpty()) return
        val value = (viewModel as BubbleViewModel).subscription.value
        value?.send(appContext, editable)
        replyInput.setText("")
        draftHolder.currentDraft = null
    }

    /**
     * Returns early when the reply group already matches, so the text watcher is added once per
     * show and removed once per hide.
     */
    fun setReplyTarget(target: ItemData?) {
        val group = replyGroup.isVisible
        val hasTarget = target != null
        if (group == hasTarget) return
        replyGroup.isVisible = hasTarget

        val model = viewModel as BubbleViewModel
        val drafts = draftHolder
        val host = activity
        val input = replyInput
        val data = target
        // On hide, non-empty text is stored as a draft keyed by package and time. `setText("")`
        // runs while the watcher is still attached, so the send button is disabled before the
        // watcher is removed.
        if (data == null) {
            host.inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
            val text = EditTextHelper.textOf(input)
            if (!text.isNullOrEmpty()) {
                drafts.currentDraft = DraftEntry(model.bubbleItem.packageKey, System.currentTimeMillis(), text)
            }
            input.setText("")
            input.removeTextChangedListener(this)
            return
        }
        val action: Notification.Action = data.action
        // A draft is restored only if it belongs to the same package; otherwise the input starts
        // empty.
        val draftText = drafts.currentDraft?.takeIf { it.packageKey == model.bubbleItem.packageKey }?.text ?: ""
        input.setText(draftText)
        input.hint = action.title
        updateSendButton(draftText.isNotEmpty())
        // The keyboard opens only if a subscription exists and `keyboardVisible` has not been
        // cleared by `openObserver`.
        if (model.subscription.value != null && model.keyboardVisible) {
            input.isVisible = true
            input.requestFocus()
            host.inputMethodManager.showSoftInput(
                input,
                InputMethodManager.SHOW_IMPLICIT
            )
            input.setSelection(input.text.length)
        }
        // The watcher is added after the draft is loaded, which is why `updateSendButton` is
        // called explicitly above.
        input.addTextChangedListener(this)
    }

    fun updateSendButton(activated: Boolean) {
        val theme = if (activated) R.attr.primaryColorThin else R.attr.onBackgroundSecondaryColor
        replySendIcon.imageTintList = ColorStateList.valueOf(ThemeColors.resolveAttrColor(replyInput.context, theme))
        replySendButton.isEnabled = activated
    }

    /**
     * The pivot is the touch point relative to the panel's screen position: a touch at (700, 900)
     * with the panel at (400, 600) gives a pivot of (300, 300).
     */
    fun updatePivot() {
        val pt = (viewModel as BubbleViewModel).rootPoint
        val location = IntArray(2)
        val view = bubbleLayout
        view.getLocationOnScreen(location)
        val point = Point(location[0], location[1])
        view.pivotX = (pt.x - point.x).toFloat()
        view.pivotY = (pt.y - point.y).toFloat()
    }

    // When set, position changes are animated
    var useAnimatedMove = false

    // Set once the entry animation has been started
    var entryAnimated = false

    /**
     * Example with touch y 900, height 400, top inset 100 and gap 50: preferred is 150 and
     * desiredY is max(700, 100) = 700, then max(700, min(150, 900)) = 700. With height 2000, scale
     * 2 and leftSpace 20, availableSpace is 1852, so the cap is max(1452, 100) and finalY is 700.
     */
    fun updatePosition() {
        val model = viewModel as BubbleViewModel
        val point = model.rootPoint
        val height = bubbleLayout.height
        val c = layoutInfo as FloatCallback
        val insets = c.bounds
        val insetY = insets.top
        val decorHeight = c.height
        val iconStartX = (64f * c.scale).toInt()
        val leftSpace = max(insets.left, c.offset)
        val availableSpace = decorHeight - (leftSpace + iconStartX)

        // Centre on the touch point, but not above the insets or the preferred top
        val preferred = c.bounds.top + c.gap
        var desiredY = (point.y - height / 2).coerceAtLeast(insetY)
        desiredY = desiredY.coerceAtLeast(preferred.coerceAtMost(point.y))

        val finalY = desiredY.coerceAtMost((availableSpace - height).coerceAtLeast(insetY)).toFloat()

        // The first call while attached places the panel without animating its Y and starts the
        // circular reveal from the touch point.
        if (!entryAnimated && rootView.isAttachedToWindow) {
            entryAnimated = true
            bubbleLayout.y = finalY

            val bubbleTouchPoint = model.rootPoint

            val animator: Animator = createRevealAnimator(rootView, bubbleTouchPoint.x, bubbleTouchPoint.y)
            animator.duration = 300.milliseconds.inWholeMilliseconds
            animator.addListener(BubbleAnimatorListener(0, this))

            // The animator is started on a posted runnable rather than inside this layout pass.
            rootView.post {
                animator.start()
            }
            (feedback as HapticFeedbackHelper).createEffectRunner(1, ActionDispatcher9(24)).invoke(rootView)
        } else {
            // Returning here keeps repeated layout callbacks from starting new animations when
            // nothing moved.
            if (finalY == bubbleLayout.y) {
                return
            }
            if (!useAnimatedMove) {
                bubbleLayout.y = finalY
            } else {
                bubbleLayout.animate()
                    .setInterpolator(Interpolators.standard)
                    .y(finalY)
                    .withEndAction(BubbleEndAction(this, 0))
            }
        }
    }

    companion object {
        /**
         * Returns false, so long-presses on the header are no longer consumed after dismissal.
         */
        val noOpLongClickListener: View.OnLongClickListener = View.OnLongClickListener { false }
    }
}
