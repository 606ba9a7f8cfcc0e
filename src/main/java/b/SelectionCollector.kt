/*
 * Routes every value collected from a flow to one behavior picked by the integer label, using two
 * captured objects for whatever that behavior needs. In most cases capturedA is the downstream
 * FlowCollector that receives a loaded, filtered or mapped value, and capturedB holds shared state
 * such as a counter, list, predicate or source. The other cases update Android views, theme colors
 * or interaction state directly. The casts in each case only succeed if the creator passed objects
 * of the matching types for that label, and labels above 16 fall through to the update listener.
 */
package b

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.BaseBundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import dralalio.launcher.R
import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.theming.BackgroundTintView
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.ThemeHost
import dralalio.launcher.ui.HomeActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One collector type shared by many flows; [label] selects what a collected value does.
 */
@Suppress("UNCHECKED_CAST")
class SelectionCollector : FlowCollector<Any?> {

    /**
     * Chooses the branch in emit; it is fixed at construction, so one instance always performs the
     * same behavior.
     */
    @JvmField
    val label: Int

    /**
     * Usually the downstream collector or the object being updated; its type depends on label.
     */
    @JvmField
    val capturedA: Any?

    @JvmField
    val capturedB: Any?

    constructor(label: Int, capturedA: Any?, capturedB: Any?) {
        // Stores the three values in the order given; emit casts them later, so the pairing of
        // label and captured types must match a case below.
        this.label = label
        this.capturedA = capturedA
        this.capturedB = capturedB
    }

    /**
     * Same fields as the first constructor with the parameters reversed, so a call whose first
     * argument is a Serializable resolves to this overload.
     */
    constructor(capturedB: Serializable, capturedA: Any?, label: Int) {
        this.label = label
        this.capturedB = capturedB
        this.capturedA = capturedA
    }

    /** Emits [SharingCommand.START] once, on the first positive subscription count. */
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or less does nothing, so only the first rise above zero starts sharing;
        // later positive counts are ignored because the flag stays set.
        if (count > 0) {
            val started = capturedB as SharedFlag
            if (!started.isSet) {
                started.isSet = true
                (capturedA as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Keeps the list of presses still held and sets the visibility state to true while at least
     * one remains.
     */
    suspend fun trackPress(interaction: Interaction) {
        val presses = capturedB as ArrayList<Any?>
        when (interaction) {
            is PressInteraction.Press -> presses.add(interaction)
            is PressInteraction.Release -> {
                // Removing the original Press object, not the Release, is what pairs the two
                // events; interactions other than press events leave the list unchanged but still
                // refresh the state below.
                presses.remove(interaction.press)
                // keep the pressed look for the system's pressed-state duration
                delay(ViewConfiguration.getPressedStateDuration().toDuration(DurationUnit.MILLISECONDS))
            }
            is PressInteraction.Cancel -> {
                presses.remove(interaction.press)
                delay(ViewConfiguration.getPressedStateDuration().toDuration(DurationUnit.MILLISECONDS))
            }
        }
        (capturedA as VisibilityState).setValue(!presses.isEmpty())
    }

    /**
     * Emits downstream before recording, so if the downstream emit throws, the item is never added
     * to the list.
     */
    suspend fun emitAndRecord(item: ListItem) {
        (capturedA as FlowCollector<Any?>).emit(item)
        (capturedB as ArrayList<ListItem>).add(item)
    }

    override suspend fun emit(value: Any?) {
        when (label) {
            // Labels 0, 13 and 16 delegate to the helper methods above.
            0 -> emitAndRecord(value as ListItem)
            1 -> {
                val event = value as TrackedEvent
                val overlay = capturedA as EventOverlay
                val layout = capturedB as LinearLayout
                // Trims the oldest entries before adding, so the overlay holds at most six lines
                // after the new one is added.
                while (layout.childCount >= 6) {
                    layout.removeViewAt(0)
                }
                val context: Context = layout.context
                val view = TextView(context)
                val builder = SpannableStringBuilder()
                // Each line starts with the local wall-clock time in 24-hour form.
                builder.append(DateFormat.format("HH:mm:ss", System.currentTimeMillis()))
                builder.append("  ")
                val params: BaseBundle? = event.params
                // Only interaction and screen events get an icon; interaction events with an
                // unknown or missing action fall back to the flash icon, and other event names get
                // none.
                val iconRes: Int? = when (event.name) {
                    "interaction" -> {
                        val action = params?.getString("action")
                        when (action) {
                            "open_app" -> R.drawable.ic_ip_act_launch
                            "check" -> R.drawable.ic_ip_act_check_circle
                            "uncheck" -> R.drawable.ic_ip_act_circle
                            "back" -> R.drawable.ic_ip_act_arrow_back
                            "dismiss" -> R.drawable.ic_ip_act_clear
                            else -> R.drawable.ic_ip_act_flash
                        }
                    }
                    "screen_open" -> R.drawable.ic_ip_act_eye
                    "screen_close" -> R.drawable.ic_ip_act_eye_crossed
                    else -> null
                }
                if (iconRes != null) {
                    val overlayContext = overlay.context
                    SpanIcons.appendIcon(builder, overlayContext, overlayContext.getDrawable(iconRes), null, false)
                }
                // The bold span covers only the event name, from the length before appending to
                // the length after.
                val span = StyleSpan(Typeface.BOLD)
                val start = builder.length
                builder.append(event.name)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Each parameter goes on its own indented line as key: value, and an empty or null
                // bundle adds nothing.
                if (params != null && !params.isEmpty) {
                    for (key in params.keySet()) {
                        builder.append("\n  " + key + ": " + params.get(key))
                    }
                }
                view.text = SpannedString(builder)
                view.setTextColor(-1)
                view.textSize = 12.0f
                view.typeface = Typeface.MONOSPACE
                val background = GradientDrawable()
                // Sizes are in dp scaled by density; at density 2.75 the radius is 33 px and the
                // padding is 33, 16, 33, 16 px, because toInt truncates 16.5 to 16.
                background.cornerRadius = context.resources.displayMetrics.density * 12.0f
                background.setColor(-870309856)
                view.background = background
                view.setPadding(
                    (context.resources.displayMetrics.density * 12.0f).toInt(),
                    (context.resources.displayMetrics.density * 6.0f).toInt(),
                    (12.0f * context.resources.displayMetrics.density).toInt(),
                    (6.0f * context.resources.displayMetrics.density).toInt()
                )
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.topMargin = (4.0f * context.resources.displayMetrics.density).toInt()
                view.layoutParams = layoutParams
                // The line starts invisible and 16 dp low, then animates to full alpha at its
                // resting position over FADE_IN_DURATION.
                view.alpha = 0.0f
                view.translationY = 16.0f * context.resources.displayMetrics.density
                layout.addView(view)
                view.animate().alpha(1.0f).translationY(0.0f)
                    .setDuration(EventOverlay.FADE_IN_DURATION.inWholeMilliseconds)
                    .start()
                // ViewRunnable with code 0 runs on this view once DISPLAY_DURATION has passed.
                view.postDelayed(ViewRunnable(view, 0), EventOverlay.DISPLAY_DURATION.inWholeMilliseconds)
            }
            2 -> {
                // Calls the loader once for each upstream value and passes its result on.
                val loader = (capturedB as ResultFlow).loader as DefaultLoader
                val result = loader.load()
                (capturedA as FlowCollector<Any?>).emit(result)
            }
            3 -> {
                val themeHost = ((capturedB as ColorModeFlow).provider as DefaultColorModeProvider).themeHost as ThemeHost
                val mode = themeHost.colorMode()
                // Color mode 1 maps to light, 2 to dark, and any other value to the system mode.
                val colorMode: Any = when (mode) {
                    1 -> LightColorMode
                    2 -> DarkColorMode
                    else -> SystemColorMode
                }
                (capturedA as FlowCollector<Any?>).emit(colorMode)
            }
            4 -> {
                val themeHost = ((capturedB as AccentColorFlow).provider as DefaultAccentProvider).themeHost as ThemeHost
                val color = themeHost.accentColor()
                // A stored accent of 0 is reported as DefaultAccent; any other int is wrapped as a
                // custom accent color.
                val accent: Any = if (color == 0) DefaultAccent else CustomAccent(color)
                (capturedA as FlowCollector<Any?>).emit(accent)
            }
            5 -> {
                val source = (capturedB as IoResultFlow).source as DefaultIoSource
                // Runs IoSourceTask on the IO dispatcher and emits its result back on the
                // collector's own context.
                val loaded = withContext(
                    Dispatchers.IO,
                    IoSourceTask(source, null, 15) as suspend CoroutineScope.() -> Any?
                )
                (capturedA as FlowCollector<Any?>).emit(loaded)
            }
            6 -> {
                // drops the first value, passes on everything after it
                val skipped = capturedB as SkipCounter
                // With count 0 the first value only raises the count to 1; from the second value
                // on, count is 1 and every value is forwarded.
                val count = skipped.count
                if (count >= 1) {
                    (capturedA as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.count = count + 1
                }
            }
            7 -> {
                // Forwards values while the predicate holds; the first value that fails is not
                // emitted and ends collection by throwing AbortFlowException tied to this
                // collector.
                val predicate = capturedB as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (capturedA as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            8 -> {
                // The action finishes before the value is emitted, so downstream sees each value
                // only after the side effect has run.
                val action = capturedB as suspend (Any?) -> Any?
                action(value)
                (capturedA as FlowCollector<Any?>).emit(value)
            }
            9 -> {
                val palette = value as ColorPalette
                val tinter = capturedA as FabTinter
                val activity = capturedB as HomeActivity
                val backgroundTint: BackgroundTintView = activity.backgroundTint
                // Applies one palette to the home screen: background color, scrollbar handle and
                // both action buttons.
                backgroundTint.setBackgroundColor(palette.background)
                val appList = activity.appList
                val accent = palette.accent
                val onAccent = palette.onAccent
                val handle: ScrollbarHandle = appList.scrollbarHandle
                // The handle draws its content with onAccent on an accent tint, and invalidate is
                // needed so the changed paint color is redrawn.
                handle.contentColor = onAccent
                handle.backgroundTintList = ColorStateList.valueOf(accent)
                handle.contentPaint.setColor(onAccent)
                handle.invalidate()
                val fab: FloatingActionButton = activity.fab
                tinter.applyPalette(fab, palette)
                val extendedFab: CustomExtendedFab = activity.extendedFab
                tinter.applyPalette(extendedFab, palette)
            }
            10 -> {
                val iconSource = capturedB as AdaptiveIconSource
                val request = value as IconRequest
                var icon: AdaptiveIconDrawable? = null
                // Only app icon requests are resolved; every other request type emits nothing.
                if (request is AppIconRequest) {
                    val info: LauncherActivityInfo? =
                        (iconSource.appResolver as LauncherAppResolver).resolve(request.component)
                    if (info != null) {
                        val density = (iconSource.densityProvider as DisplayDensityProvider).iconDensity()
                        var drawable: Drawable? = null
                        // an icon that can't be loaded is skipped
                        try {
                            // Loads the icon at the provider's density; a null result from any
                            // failure is dropped by the type check below.
                            drawable = info.getIcon(density)
                        } catch (e: SecurityException) {
                        } catch (e: Resources.NotFoundException) {
                        } catch (e: IndexOutOfBoundsException) {
                        }
                        // Non-adaptive icons are discarded, so downstream only ever receives
                        // AdaptiveIconDrawable instances.
                        if (drawable is AdaptiveIconDrawable) {
                            icon = drawable
                        }
                    }
                }
                if (icon != null) {
                    (capturedA as FlowCollector<Any?>).emit(icon)
                }
            }
            11 -> {
                val interaction = value as Interaction
                val state = capturedB as xoOpMwTLOuhAPcqSlNlnBnYeJ
                val interactions = capturedA as Uq9PIz2SFu
                // Start events are added to the interaction collection; end events remove the
                // start event they carry, so a start and its matching end cancel out.
                if (interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus ||
                    interaction is PressInteraction.Press
                ) {
                    interactions.CNgszdRYJt5id8JyAvJCfEG(interaction)
                } else {
                    when (interaction) {
                        is HoverInteraction.Exit -> interactions.dsjbxJuHFTs6SQL8V(interaction.enter)
                        is FocusInteraction.Unfocus -> interactions.dsjbxJuHFTs6SQL8V(interaction.focus)
                        is PressInteraction.Release -> interactions.dsjbxJuHFTs6SQL8V(interaction.press)
                        is PressInteraction.Cancel -> interactions.dsjbxJuHFTs6SQL8V(interaction.press)
                    }
                }
                val content = interactions.CNgszdRYJt5id8JyAvJCfEG as Array<Any?>
                val size = interactions.dtchK4BRTTa1XErn
                // bit 1: focused, bit 2: hovered, bit 4: pressed
                var mask = 0
                // Rebuilds the mask from every interaction still held; for example, hover plus
                // press gives 2 or 4, which is 6.
                for (index in 0 until size) {
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> mask = mask or 2
                        is FocusInteraction.Focus -> mask = mask or 1
                        is PressInteraction.Press -> mask = mask or 4
                    }
                }
                // The combined mask is written to state after every event, even when it has not
                // changed.
                state.dtchK4BRTTa1XErn.fFMuvokX3eHgVFv(mask)
            }
            12 -> {
                val enabled = value as Set<String>
                val candidates = capturedB as Array<String>
                val matches = buildSet {
                    for (candidate in candidates) {
                        for (entry in enabled) {
                            if (candidate.equals(entry, ignoreCase = true)) {
                                add(candidate)
                            }
                        }
                    }
                }
                if (matches.isNotEmpty()) {
                    (capturedA as FlowCollector<Any?>).emit(matches)
                }
            }
            13 -> trackPress(value as Interaction)
            14 -> {
                val interaction = value as Interaction
                val node = capturedA as v9kboN8b2Qi
                // Press interactions are handed to the node in one of two ways depending on its
                // flag, and they never touch the state layer.
                if (interaction is PressInteraction) {
                    if (node.IqNyvptYLHpEI3dsGL0dhQ9yGLW) {
                        node.i1XIdVqX5mHyzvAdNiVXo4XDif(interaction)
                    } else {
                        node.czlVbBJ7Kk771rYvOdfnZv0.CNgszdRYJt5id8JyAvJCfEG(interaction)
                    }
                } else {
                    val scope = capturedB as CoroutineScope
                    var stateLayer = node.E4HvH8XHFcJk
                    // The state layer is created on the first non-press interaction, starting at
                    // alpha 0 with an empty list, and is then kept on the node.
                    if (stateLayer == null) {
                        val bounded = node.rtu0rYOWPlDkJV0L798Iu0S
                        val rippleAlpha = node.GcphRkV2MasYcK9KVujCMiBxRzQ
                        stateLayer = NIpYQ7olNE()
                        stateLayer.hB9augY62Ygx2T6Tu9yeBa8h5Fu = bounded
                        stateLayer.Y19PWWNQSqK9akFvNnpBMtSf6 = rippleAlpha
                        stateLayer.TmG4syH7bYmrVkluM = PTqjqfdacGHnD.CNgszdRYJt5id8JyAvJCfEG(0.0f)
                        stateLayer.IPvl1Hg1QP = ArrayList<Interaction>()
                        SAETyyqELOV9y835N.EPIMZYN1uVn50OWK474PFgfEJ(node)
                        node.E4HvH8XHFcJk = stateLayer
                    }
                    val interactions = stateLayer.IPvl1Hg1QP as ArrayList<Interaction>
                    // Interaction types not listed here return early, leaving the layer and its
                    // animation untouched.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // Only the most recent remaining interaction decides the layer; when it is the
                    // same as the last one handled, nothing is launched.
                    val newest = interactions.lastOrNull()
                    if ((stateLayer.ZuGJUvytWPX2xOiCXECd4U as Interaction?) != newest) {
                        if (newest != null) {
                            (stateLayer.Y19PWWNQSqK9akFvNnpBMtSf6 as SX44dpGAUhv5iF0IZUw).dtchK4BRTTa1XErn()
                            var targetAlpha = 0.0f
                            val isHover = newest is HoverInteraction.Enter
                            // The target alpha is 0.08 for hover, 0.1 for focus and 0.16 for drag,
                            // and the default spec applies to hover.
                            if (isHover) {
                                targetAlpha = 0.08f
                            } else if (newest is FocusInteraction.Focus) {
                                targetAlpha = 0.1f
                            } else if (newest is DragInteraction.Start) {
                                targetAlpha = 0.16f
                            }
                            var spec = kMX93JaWtEU9h.CNgszdRYJt5id8JyAvJCfEG
                            if (!isHover) {
                                if (newest is FocusInteraction.Focus) {
                                    spec = pFsRGJeFm9(45, 0, tqhDuWO4LVXso9Q6z8vw3kNd.UJxApQhGTDhAVccm1OJKOzksr736)
                                } else if (newest is DragInteraction.Start) {
                                    spec = pFsRGJeFm9(45, 0, tqhDuWO4LVXso9Q6z8vw3kNd.UJxApQhGTDhAVccm1OJKOzksr736)
                                }
                            }
                            // Animates toward the target alpha in the given scope, so this emit
                            // returns without waiting for the animation.
                            scope.launch(
                                block = tnpVTTVlsa5swTXAXXH1H(stateLayer, targetAlpha, spec, null)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // With no interactions left, the layer animates out, using the
                            // 150-length spec only when the interaction being cleared was a drag.
                            val previous = stateLayer.ZuGJUvytWPX2xOiCXECd4U as Interaction?
                            var spec = kMX93JaWtEU9h.CNgszdRYJt5id8JyAvJCfEG
                            if (previous !is HoverInteraction.Enter &&
                                previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = pFsRGJeFm9(150, 0, tqhDuWO4LVXso9Q6z8vw3kNd.UJxApQhGTDhAVccm1OJKOzksr736)
                            }
                            scope.launch(
                                block = AhkyfPExPMK7UBMALI(stateLayer, spec, null, 1)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Records the newest interaction, or null, so the next event compares
                        // against it.
                        stateLayer.ZuGJUvytWPX2xOiCXECd4U = newest
                    }
                }
            }
            15 -> {
                val item = value as ListItem
                val items = capturedB as ArrayList<ListItem>
                items.add(item)
                val controller = capturedA as ItemListController
                // The supplier gets a copy, so items added later do not appear in it until the
                // next emit replaces the supplier.
                val snapshot = ArrayList<ListItem>(items)
                controller.itemsSupplier = ItemsSupplier(16, snapshot)
                // Refreshes only when a refresh is pending or a query is active, and clears the
                // pending flag first.
                if (controller.needsRefresh || controller.query.length > 0) {
                    controller.needsRefresh = false
                    controller.refresh()
                }
            }
            16 -> onSubscriptionCount((value as Number).toInt())
            else -> {
                // Any label above 16 passes the value to the update listener along with the
                // captured target.
                val update = value as Update
                (capturedA as UpdateListener).onUpdate(capturedB as UpdateTarget, update)
            }
        }
    }
}
