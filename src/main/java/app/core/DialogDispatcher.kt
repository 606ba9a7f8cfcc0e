package app.core

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.ProgressBar
import dralalio.launcher.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Shows the app's dialogs on the activity in front, one at a time (a new one replaces the one it showed before), and
 * answers the button they close with (BackupRestorer's post/send/awaitResult/dispatch, IconPackDownloadManager's
 * show/showChoiceDialog/showConfirmDialog/showProgress/dismiss). A dialog is a block that fills a [DialogBuilder]
 * (title, message, content layout, positive and negative button, each button's listener) or one of the icon pack
 * dialogs' contents, shown as an AlertDialog whose host is a [DialogHost] that holds it while it is up; or a block that
 * fills a sheet page ([dispatch]: a [PlaygroundPage]), shown as the sheet over the activity ([SmallImageViewHolder]).
 * A builder dialog's button listeners are handed the dialog as a [ToggleTarget], a sheet page's button and tile
 * actions the sheet (a SmallImageViewHolder, which is an [OptionsDialog] too), with the caller's Continuation2.
 */
class DialogDispatcher : ActionDispatcher7, DialogPresenter {
    /** What a dialog closed with: its button (null when it was dismissed) and the choices picked in it. */
    class Answer(@JvmField val button: ButtonType?, @JvmField val selected: List<Any?>)

    private companion object {
        val scope = MainScope()

        /** The dialog or sheet shown now, on whichever dispatcher. */
        var current: Any? = null
    }

    /** Shows the dialog without waiting for it (a loading dialog, a result that needs no answer). */
    fun post(content: Any) {
        onMain { open(content) {} }
    }

    /**
     * Shows the sheet page that the block [content] fills (a [PlaygroundPage]: title, texts, tiles and buttons), or else
     * the dialog that it fills (a screen host's blocks fill either: PreferenceToggleHandler's battery preview a builder).
     */
    fun dispatch(content: Any) {
        onMain { open(Page(content, true)) {} }
    }

    /** Dialogs go up on the main thread; a caller on another (the app scope's, BackupRestorer's) hands them there. */
    private fun onMain(block: () -> kotlin.Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else scope.launch { block() }
    }

    /**
     * The screen host's form (ActionDispatcher7.submit, BackupRestorer's dispatcher): the handler fills a sheet page,
     * or a dialog builder when it takes one (the calendar agenda's tip, DialogContinuation 16; the font chooser's pro
     * font offer, FontDialogAction 0).
     */
    override fun openScreen(handler: ActionHandler) {
        dispatch(handler)
    }

    /** What runs once the dialog that a builder filled is closed (DialogBuilder.setOnDialogClosedCallback). */
    private var closedCallback: SuspendFunction? = null

    /** A block that fills a sheet page rather than a dialog builder. */
    private class Page(val block: Any, val orDialog: Boolean = false)

    /** The purchase side's sheet (DialogPresenter): [sheet] builds the content when it is shown. */
    override fun show(sheet: () -> Any) = show(sheet())

    /** The purchase side's question (DialogPresenter): [message] with okay and cancel; a dismissal answers negative. */
    override suspend fun showDialog(style: DialogStyle, message: () -> CharSequence): DialogResult {
        val context = ActivityTracker.currentActivity() ?: throw IllegalStateException("No activity to show the dialog in")
        val block = { b: DialogBuilder ->
            b.message = message()
            b.primaryText = context.getText(R.string.button_okay)
            b.negativeText = context.getText(R.string.button_cancel)
        }
        return showDialog(block) ?: ButtonType.NEGATIVE
    }

    /** Runs [step] while a progress dialog shows; the step's context dismisses the dialog shown before it. */
    override suspend fun <T> runStep(step: suspend (AnimationContext) -> T): T {
        val activity = ActivityTracker.currentActivity() ?: throw IllegalStateException("No activity to show the dialog in")
        val shown = current
        val progress = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false).show()
        val context = object : AnimationContext(null, activity, activity.window.decorView as ViewGroup, scope) {
            override fun onDismiss() {
                close(shown)
            }
        }
        return try {
            step(context)
        } finally {
            progress.dismiss()
        }
    }

    /** Runs [action] on the main thread (DialogPresenter). */
    override fun post(action: () -> kotlin.Unit) {
        scope.launch { action() }
    }

    /** Shows the dialog; the icon pack options (IconPackDialogContent 11) open the pack picker, which can be cancelled. */
    fun show(content: Any) {
        // The icon pack picker is the app-icons sheet: a block that fills a sheet page.
        if (content is IconPackPickerContent) return dispatch(content)
        if (content is IconPackDialogContent && content.kind == 11) {
            scope.launch { (content.first as IconPackDownloadManager).showIconPackPicker(content.second as SearchScreen, true) }
            return
        }
        post(content)
    }

    /** Shows the dialog and waits until it is closed. */
    suspend fun send(content: Any) {
        awaitResult(content)
    }

    suspend fun awaitResult(content: Any): Answer = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            // The app's blocks fill a sheet page or else a builder's dialog (BackupRestorer's restore question, DatabaseTask
            // 12, is a page).
            val shown = if (content is ActionFunction) Page(content, true) else content
            val dialog = open(shown) { if (continuation.isActive) continuation.resume(it) }
            continuation.invokeOnCancellation { close(dialog) }
        }
    }

    /**
     * Shows the sheet page that [block] fills over the sheet in front, which stays up under it (an Anycons style sheet
     * over the app-icons sheet, whose close its Continue marks: AnyconsStyleAction), and waits until it is closed.
     */
    suspend fun awaitOver(block: ActionFunction): Answer = withContext(Dispatchers.Main.immediate) {
        suspendCancellableCoroutine { continuation ->
            val under = current
            current = null
            val sheet = open(Page(block)) { if (continuation.isActive) continuation.resume(it) }
            current = under
            continuation.invokeOnCancellation { close(sheet) }
        }
    }

    suspend fun showChoiceDialog(content: Any): Answer = awaitResult(content)

    /**
     * Shows the sheet page or else the dialog that [block] fills and waits for what it closed with
     * (ScreenTracker.loadScreenConfig, whose blocks fill either: SupportDialogBinder a page, ActionHandler2 a builder).
     */
    suspend fun awaitPage(block: Any): ScreenConfig =
        awaitResult(Page(block, true)).let { ScreenConfig(it.button ?: ButtonType.NEUTRAL, it.selected, false) }

    suspend fun showConfirmDialog(@Suppress("UNUSED_PARAMETER") anchor: Any?, content: Any): DialogResult? = awaitResult(content).button

    suspend fun showDialog(content: Any): DialogResult? = awaitResult(content).button

    /** Shows a progress dialog that only [dismiss] closes. */
    fun showProgress(content: Any): Dialog = open(content) {} as Dialog

    fun dismiss(progress: Any?, @Suppress("UNUSED_PARAMETER") animate: Boolean) {
        (progress as? Dialog)?.dismiss()
    }

    private fun open(content: Any, onAnswer: (Answer) -> kotlin.Unit): Any {
        close(current)
        val context = ActivityTracker.currentActivity() ?: throw IllegalStateException("No activity to show the dialog in")
        val host = object : DialogHost() {
            override suspend fun resolve(ba: BaseActivity): Any? = null
        }
        var answered = false
        var closedWith: ButtonType? = null
        val answer = { button: ButtonType?, selected: List<Any?> ->
            if (!answered) {
                answered = true
                closedWith = button
                onAnswer(Answer(button, selected))
            }
        }
        // A sheet page is the sheet over the activity; a block that is not a page's casts its argument at once,
        // before it fills anything, and is then a builder's dialog.
        if (content is Page) try {
            return openSheet(context, content.block, answer).also { current = it }
        } catch (e: ClassCastException) {
            if (!content.orDialog) throw e
        }
        // A builder sets the callback as it fills the dialog; any other dialog has none.
        closedCallback = null
        val dialog = build(context, host, (content as? Page)?.block ?: content, answer)
        val closed = closedCallback
        dialog.setOnDismissListener {
            answer(null, emptyList())
            // A callback of (scope, button) hears the button that closed the dialog; one that takes a continuation second, none.
            closed?.invoke(null, if (closed is SuspendFunction3) null else closedWith)
            host.dialog = null
            host.hasDialog = false
            if (current === dialog) current = null
        }
        host.dialog = dialog
        host.hasDialog = true
        current = dialog
        dialog.show()
        return dialog
    }

    /** Closes a dialog or a sheet that [open] showed. */
    private fun close(shown: Any?) {
        if (shown is Dialog) shown.dismiss()
        if (shown is SheetOverlay && !shown.dismissStarted) shown.dismissWithAnimation()
    }

    /**
     * Fills a sheet page with [block] and shows it as the sheet over [activity] (SmallImageViewHolder: its title, its
     * rows and tiles in its list, its buttons). A tile's click goes to its listener with the sheet (DialogSheetAdapter's
     * rows, SelectableItem.onClick); a button's click closes the sheet with its button and runs its action with the
     * sheet. Once the sheet is gone, the page's close action and selection handler get what it closed with (the last
     * click's button) and its pick (the checked tiles' keys); the answer is that button (none for a dismissal) and
     * the pick.
     */
    private fun openSheet(front: android.app.Activity, block: Any, answer: (ButtonType?, List<Any?>) -> kotlin.Unit): Any {
        val styles = Scope2(front, null, null)
        // The page's host is the app's haptics (a style sheet's tiles tick through it: StateDispatchAction 0-5).
        val page = PlaygroundPage(styles, android.view.ContextThemeWrapper(front, front.applicationInfo.theme),
            org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AnimationSource>())
        @Suppress("UNCHECKED_CAST")
        when (block) {
            is ActionHandler -> block.invoke(page)
            is Function1<*, *> -> (block as Function1<Any?, Any?>).invoke(page)
            else -> throw IllegalArgumentException("Not a sheet page: $block")
        }
        val activity = front as? ActivityBase ?: return pageDialog(front, page, answer)
        lateinit var sheet: SmallImageViewHolder
        // The pick: the tiles checked since the sheet opened (a new radio choice, not the one it unchecked), else the ones
        // unchecked since, else the ones checked (the list's current value: a checked tile clicked again, such as the
        // font chooser's pro font, is picked too); a tile stands for
        // its group index where the page's output says so (isLoaded), else for its tag.
        val checked = { items: List<*> ->
            items.filterIsInstance<SelectableItem>().filter { it.checked }.map { if (styles.isLoaded) it.groupIndex else it.tag }
        }
        val before = checked(page.items)
        val picked = {
            checked(sheet.adapter.items).let { now -> (now - before.toSet()).ifEmpty { before - now.toSet() }.ifEmpty { now } }
        }
        val buttons = { button: ButtonText, view: android.view.View ->
            styles.buttonType = button.style
            answer(button.style, picked())
            close(sheet)
            button.action?.let { action ->
                scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(sheet, view, it.asContinuation2()) } }
            }
        }
        @Suppress("UNCHECKED_CAST")
        sheet = SmallImageViewHolder(activity, styles, ItemSpec(page.title, null),
            DialogState(page.tag, null, page.iconRes, false, page.items as List<ComparableItem>, buttons, page.dismissOnSelect, null))
        sheet.awaitExit(object : ExitRequest {
            override val context = kotlin.coroutines.EmptyCoroutineContext
            override fun resumeWith(result: Result<Any>) {
                if (current === sheet) current = null
                val selected = picked()
                answer(styles.buttonType, selected)
                // A page closed with nothing picked hands its close action and selection handler nothing.
                if (selected.isEmpty()) return
                val button = styles.buttonType ?: ButtonType.NEGATIVE
                page.closeAction?.invoke(styles, button, selected)
                if (button == ButtonType.POSITIVE) page.selectionHandler?.invoke(styles, button, selected)
            }
        })
        return sheet
    }

    /**
     * A sheet page over an activity that holds no sheets (the pin request's screen, an AppCompatActivity): a dialog of
     * its title, its messages and its positive and negative buttons; a button closes it with its style and runs its action.
     */
    private fun pageDialog(activity: android.app.Activity, page: PlaygroundPage, answer: (ButtonType?, List<Any?>) -> kotlin.Unit): Dialog {
        val b = AlertDialog.Builder(activity).setTitle(page.title)
            .setMessage(page.items.filter { it?.javaClass == BaseChoice::class.java }.joinToString("\n\n") { (it as BaseChoice).id })
        val click = { button: ButtonText ->
            DialogInterface.OnClickListener { d, which ->
                answer(button.style, emptyList())
                button.action?.let { action ->
                    val view = (d as AlertDialog).getButton(which)
                    scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { action.invoke(d, view, it.asContinuation2()) } }
                }
            }
        }
        val buttons = page.items.filterIsInstance<ButtonText>()
        buttons.firstOrNull { it.style == ButtonType.POSITIVE }?.let { b.setPositiveButton(it.id, click(it)) }
        buttons.firstOrNull { it.style == ButtonType.NEGATIVE }?.let { b.setNegativeButton(it.id, click(it)) }
        return b.create().apply {
            setOnDismissListener { answer(null, emptyList()); if (current === this) current = null }
            show()
        }
    }

    private fun build(
        context: Context,
        host: DialogHost,
        content: Any,
        answer: (ButtonType?, List<Any?>) -> kotlin.Unit,
    ): AlertDialog {
        val b = AlertDialog.Builder(context)
        val okay = context.getText(R.string.button_okay)
        val cancel = context.getText(R.string.button_cancel)
        when (content) {
            is CustomIconsDialogContent -> choices(b, content.choices, answer)
            is StackDialogs.WidgetChoice -> {
                b.setTitle(R.string.dialog_widgets_favorites_replace_positive)
                b.setItems(content.labels.toTypedArray()) { _, which -> answer(ButtonType.POSITIVE, listOf(content.widgets[which])) }
            }
            is UnresolvedIconsDialogContent -> choices(b, content.choices, answer)
            is AutocorrectDialogContent -> {
                b.setTitle(R.string.icon_assistant_feature_autocorrect_title)
                b.setPositiveButton(okay) { _, _ -> answer(ButtonType.POSITIVE, emptyList()) }
                b.setNegativeButton(cancel) { _, _ -> answer(ButtonType.NEGATIVE, emptyList()) }
            }
            is IconPackDialogContent -> if (content.kind == 9) {
                b.setView(ProgressBar(context))
                b.setCancelable(false)
            } else {
                b.setTitle((content.first as IconPackOption).label(context))
                (content.second as? android.graphics.drawable.Drawable)?.let { b.setIcon(it) }
                b.setPositiveButton(okay) { _, _ -> answer(ButtonType.POSITIVE, emptyList()) }
                b.setNegativeButton(cancel) { _, _ -> answer(ButtonType.NEGATIVE, emptyList()) }
            }
            is SupportSheet -> {
                (content.title as? Int)?.let { b.setTitle(it) }
                (content.message as? Int)?.let { b.setMessage(it) }
                (content.positiveButton as? Int)?.let { b.setPositiveButton(it) { _, _ -> answer(ButtonType.POSITIVE, emptyList()) } }
                (content.negativeButton as? Int)?.let { b.setNegativeButton(it) { _, _ -> answer(ButtonType.NEGATIVE, emptyList()) } }
            }
            else -> return b.create().also { fromBuilder(it, DialogBuilder(host, context, null), host, content, answer) }
        }
        return b.create()
    }

    /** A list of [choices] to pick one of; the picked one is the answer's selection. */
    private fun choices(b: AlertDialog.Builder, choices: List<Enum<*>>, answer: (ButtonType?, List<Any?>) -> kotlin.Unit) {
        val labels = choices.map { it.name.lowercase().replace('_', ' ').replaceFirstChar(Char::uppercase) }.toTypedArray()
        b.setItems(labels) { _, which -> answer(ButtonType.POSITIVE, listOf(choices[which])) }
    }

    /**
     * Fills [dialog], a dialog class of its own, with what the block [content] sets in a DialogBuilder, as a builder's
     * dialog shows it (the secret commands' ConfirmCommandDialog, OpcodeTask 7, and TextDialog, DialogContinuation 24);
     * [answer] gets the button it is closed with.
     */
    fun fill(dialog: AlertDialog, content: Any, answer: (ButtonType?) -> kotlin.Unit = {}) {
        val host = object : DialogHost() {
            override suspend fun resolve(ba: BaseActivity): Any? = null
        }
        host.dialog = dialog
        fromBuilder(dialog, DialogBuilder(host, dialog.context, null), host, content) { button, _ -> answer(button) }
    }

    /** Fills [builder] with the block [content] and shows what it set on [b]. */
    private fun fromBuilder(
        b: AlertDialog,
        builder: DialogBuilder,
        host: DialogHost,
        content: Any,
        answer: (ButtonType?, List<Any?>) -> kotlin.Unit,
    ) {
        @Suppress("UNCHECKED_CAST")
        when (content) {
            is ActionHandler -> content.invoke(builder)
            is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(builder)
            else -> throw IllegalArgumentException("Not a dialog: $content")
        }
        closedCallback = builder.dialogClosedCallback
        // The dialog as its content's callback and its buttons' listeners take it, one object: an AnimationContext (its
        // context, root and a scope that closing it cancels; SettingsSuspendLambda 0 casts a button's dialog to it) and
        // so a ToggleTarget (as OptionClickListener's clicks hand it on).
        val context = builder.context
        val root = android.widget.FrameLayout(context)
        val work = CoroutineScope(scope.coroutineContext + SupervisorJob())
        val target = object : AnimationContext(host, context, root, work,
            ThemedContext(context, context.applicationInfo.theme)) {
            // Closing it (a listener's close, ClickActionLambda 16; the text input's IME action) closes the dialog, which
            // answers with the button it was last clicked with.
            override fun onDismiss() {
                super.onDismiss()
                answer(buttonType, emptyList())
                host.dialog?.dismiss()
            }
        }.also { it.options = builder }
        builder.title?.let { b.setTitle(it) }
        if (builder.iconRes != 0) b.setIcon(builder.iconRes)
        builder.message?.let { b.setMessage(it) }
        if (builder.contentLayoutId != 0) {
            val contentView = android.view.LayoutInflater.from(context).inflate(builder.contentLayoutId, root, false)
            root.addView(contentView)
            // The dialog's work ends when its window goes, however it was dismissed.
            root.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: android.view.View) {}
                override fun onViewDetachedFromWindow(v: android.view.View) { work.cancel() }
            })
            target.dialogView = contentView
            b.setView(root)
            // The content's callback gets the dialog and the content view, as the loading content's work (the data
            // request) runs in it.
            builder.contentCallback?.invoke(target, contentView)
        }
        builder.primaryText?.let { text ->
            b.setButton(DialogInterface.BUTTON_POSITIVE, text) { d, which -> click(target, d, which, builder.positiveListener, ButtonType.POSITIVE, answer) }
        }
        builder.negativeText?.let { text ->
            b.setButton(DialogInterface.BUTTON_NEGATIVE, text) { d, which -> click(target, d, which, builder.negativeListener, ButtonType.NEGATIVE, answer) }
        }
        b.setCancelable(host.enabled)
        // A button that its builder says does not dismiss (the positive's autoDismiss; the negative's negativeDismiss, as
        // HomeLaunchCoroutine 28 closes only then: the text input's okay, whose listener closes the dialog once it accepts)
        // runs its listener and leaves the dialog up; its button is kept as the answer (OptionClickListener's buttonType).
        b.setOnShowListener {
            val d = b
            if (!builder.autoDismiss) d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                click(target, d, DialogInterface.BUTTON_POSITIVE, builder.positiveListener, ButtonType.POSITIVE) { b, _ -> target.buttonType = b }
            }
            if (!builder.negativeDismiss) d.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                click(target, d, DialogInterface.BUTTON_NEGATIVE, builder.negativeListener, ButtonType.NEGATIVE) { b, _ -> target.buttonType = b }
            }
        }
    }

    /** Answers [button] and runs the button's listener with the dialog and the clicked button's view. */
    private fun click(
        host: DialogScope,
        dialog: DialogInterface,
        which: Int,
        listener: SuspendFunction3?,
        button: ButtonType,
        answer: (ButtonType?, List<Any?>) -> kotlin.Unit,
    ) {
        answer(button, emptyList())
        if (listener == null) return
        val view = (dialog as AlertDialog).getButton(which)
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { listener.invoke(host, view, it.asContinuation2()) } }
    }
}

/**
 * The dialog calls that IconPackDownloadManager makes on its screen host: a [DialogDispatcher] over it shows them. The
 * progress opens on the main thread (a pack switch applies from its notifier's worker after the custom-icons question).
 */
suspend fun ActionDispatcher7.showProgress(content: Any): Dialog =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main.immediate) { DialogDispatcher().showProgress(content) }

suspend fun ActionDispatcher7.showDialog(content: Any): DialogResult? = DialogDispatcher().showDialog(content)

fun ActionDispatcher7.dismiss(progress: Any?, animate: Boolean) = DialogDispatcher().dismiss(progress, animate)
