/*
 * Hosts three separate coroutine bodies in one class, chosen by the stateIndex that each
 * constructor fixes. Body 0 draws an icon through a DialogHost, using a creator built from the
 * host theme. Body 1 draws an icon from a resource source and badges the drawable at the
 * repository's maximum icon size. Body 2 toggles bit 0x100 on every widget from the item store,
 * updating each item in turn. The generic fields arg0 to arg4 hold each body's captured values,
 * and create rebuilds an instance with the same captures. Returning COROUTINE_SUSPENDED hands
 * control back, and resumption re-enters invokeSuspend with the saved state.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.theming.ThemeHost
import kotlin.Unit

class ThemeIconSuspendLambda : SuspendLambdaBase, ContinuationInterface {

    /**
     * Resume marker for bodies 0 and 1: 0 on first entry, 1 after the draw call.
     */
    var label: Int = 0
    /**
     * Fixed per instance; selects both the body run by invokeSuspend and the constructor create
     * uses.
     */
    val stateIndex: Int
    var arg0: Any? = null
    var arg1: Any? = null
    var arg2: Int = 0
    var arg3: Int = 0
    val arg4: Any?

    constructor(
        source: AppResourceSource,
        repository: IconRepository,
        mode: Int,
        size: Int,
        handler: ActionHandler,
        completion: Continuation2
    ) : super(2, completion) {
        // Body 1 captures: arg4 holds the ActionHandler.
        stateIndex = 1
        arg0 = source
        arg1 = repository
        arg2 = mode
        arg3 = size
        arg4 = handler
    }

    constructor(host: DialogHost, styleSpec: IconStyleSpec, context: Context, mode: Int, size: Int, completion: Continuation2) : super(2, completion) {
        // Body 0 captures: arg4 holds the Context here, not a handler.
        stateIndex = 0
        arg0 = host
        arg1 = styleSpec
        arg4 = context
        arg2 = mode
        arg3 = size
    }

    constructor(helper: SecretCommandHelper, completion: Continuation2) : super(2, completion) {
        // Only the helper is captured, so arg3 starts at 0 and marks the first entry into body 2.
        stateIndex = 2
        arg4 = helper
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val context = arg4 as Context
                val drawResult: Any?
                if (label != 0) {
                    if (label == 1) {
                        AppUtils.throwIfFailed(result)
                        drawResult = result
                    } else {
                        CoroutineStates.fail("call to 'resume' before 'invoke' with coroutine")
                        drawResult = null
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    val host = arg0 as DialogHost
                    val styleSpec = arg1 as IconStyleSpec
                    // A light context gives 1 and a dark one gives 2; this value goes into the
                    // creator, while the caller's mode goes to drawIcon.
                    val themeMode = if (!ColorUtils.isDark(context)) 1 else 2
                    val theme = host.theme
                    val resolvedTheme = ThemeTarget.resolveTheme(theme)
                    val color = (theme as ThemeHost).getColorScheme().value
                    val creator = IconDrawableCreator(styleSpec, resolvedTheme, color, null, themeMode, 8)
                    val mode = arg2
                    val size = arg3
                    val callback = PermissionContinuation(size, context, null)
                    label = 1
                    // The draw result is returned as is, including COROUTINE_SUSPENDED; on resume
                    // the delivered result is returned unchanged.
                    drawResult = DialogHost.drawIcon(host, creator, mode, callback, this)
                }
                return drawResult
            }
            1 -> {
                val source = arg0 as AppResourceSource
                val repository = arg1 as IconRepository
                val theme = repository.theme
                val drawResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineStates.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwIfFailed(result)
                    drawResult = result
                } else {
                    AppUtils.throwIfFailed(result)
                    val styleSpec = source.styleSpec
                    val resolvedTheme = ThemeTarget.resolveTheme(theme)
                    val color = (theme as ThemeHost).getColorScheme().value
                    val mode = arg2
                    // Unlike body 0, the caller's mode is passed into the creator here.
                    val creator = IconDrawableCreator(styleSpec, resolvedTheme, color, null, mode, 8)
                    val size = arg3
                    val handler = arg4 as ActionHandler
                    // The draw call takes its limit from sizeSource, while the badging step below
                    // reads sizeProvider.
                    val maxIconSize = (repository.sizeSource as IconSizeManager).getMaxIconSize()
                    val boxedSize = arg3
                    // The requested size and the source style spec travel together to drawIcon
                    // inside this entry.
                    val entry = FlagEntry(boxedSize, source.styleSpec)
                    val keyedValue = KeyedValue(null, entry)
                    label = 1
                    drawResult = creator.drawIcon(size, handler, maxIconSize, keyedValue, this)
                    if (drawResult === SuspendSingletons.COROUTINE_SUSPENDED) {
                        return SuspendSingletons.COROUTINE_SUSPENDED
                    }
                }
                // Reached with a Drawable either directly, when drawIcon did not suspend, or on
                // resume with the delivered result.
                val drawable = drawResult as Drawable
                return IconBadging.drawIcon(
                    (repository.sizeProvider as IconSizeProvider).getMaxIconSize(), drawable, null, false, 6
                )
            }
            else -> {
                // In this branch arg3 is the resume label; label, arg0, arg1 and arg2 keep the suspended loop state
                var helper = arg4 as SecretCommandHelper
                // Nonzero only after an update inside the loop has suspended.
                val state = arg3
                val savedIndex: Int
                val enableFlag: Int
                val iterator: Iterator<*>
                if (state != 0) {
                    if (state != 1) {
                        CoroutineStates.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores the iterator, the direction flag and the helper saved before the
                    // suspending update, then continues the loop from the next item.
                    savedIndex = arg2
                    enableFlag = label
                    iterator = arg1 as Iterator<*>
                    helper = arg0 as SecretCommandHelper
                    AppUtils.throwIfFailed(result)
                } else {
                    AppUtils.throwIfFailed(result)
                    val items = ((Checks.container().registry.rootScope as DependencyScope)
                        .get(ClassRefs.of(ItemStore::class.java), null, null) as ItemStoreImpl).getAllWidgets()
                    // Clear bit 0x100 on all items if any item has it, otherwise set it on all
                    var anyFlagged = false
                    if (!items.isEmpty()) {
                        val size = items.size
                        for (index in 0 until size) {
                            // Example: flags 0x104 and 0x100 gives 0x100, which equals 256, so the
                            // scan stops with anyFlagged true.
                            if (((items[index] as ClockTextParams).flags and 0x100) == 256) {
                                anyFlagged = true
                                break
                            }
                        }
                    }
                    // 0 means clear the bit on every item and 1 means set it; an empty list gives
                    // 1 and the loop below does nothing.
                    enableFlag = if (anyFlagged) 0 else 1
                    iterator = items.iterator()
                    savedIndex = 0
                }
                while (iterator.hasNext()) {
                    val item = iterator.next() as ClockTextParams
                    // With enableFlag 1, flags 0x005 become 0x105; with enableFlag 0, flags 0x105
                    // become 0x005.
                    val newFlags = if (enableFlag != 0) item.flags or 0x100 else item.flags and 0x100.inv()
                    val updater = (Checks.container().registry.rootScope as DependencyScope)
                        .get(ClassRefs.of(ItemUpdater::class.java), null, null) as ItemUpdater
                    // State is saved before each update so a suspension can resume here; the
                    // iterator has already advanced, so the current item is not updated twice.
                    arg0 = helper
                    arg1 = iterator
                    label = enableFlag
                    arg2 = savedIndex
                    arg3 = 1
                    if (ItemUpdater.update(updater, item, newFlags, null, null, this, 58) === SuspendSingletons.COROUTINE_SUSPENDED) {
                        return SuspendSingletons.COROUTINE_SUSPENDED
                    }
                }
                // Reached once every remaining item has been updated without an outstanding
                // suspension.
                return Unit
            }
        }
    }

    /**
     * Rebuilds an instance of the same body from the stored captures; value is ignored and the new
     * instance starts in its first-entry state.
     */
    override fun create(completion: Continuation2, value: Any?): Continuation2 {
        return when (stateIndex) {
            0 -> ThemeIconSuspendLambda(arg0 as DialogHost, arg1 as IconStyleSpec, arg4 as Context, arg2, arg3, completion)
            1 -> ThemeIconSuspendLambda(arg0 as AppResourceSource, arg1 as IconRepository, arg2, arg3, arg4 as ActionHandler, completion)
            else -> ThemeIconSuspendLambda(arg4 as SecretCommandHelper, completion)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Runs a fresh copy from the start with Unit as the initial result.
        return (create(completion as Continuation2, scope) as ThemeIconSuspendLambda).invokeSuspend(Unit)
    }
}
