/*
 * Runs one of thirteen coroutine bodies, chosen by caseIndex 0 through 11 or by the default
 * branch, which index 12 reaches; each body is a resumable state machine over the same object.
 * invoke passes its first argument and the continuation to create, which copies the captured
 * fields into a fresh SuspendTask, then starts invokeSuspend with Unit. Each body reads label to
 * find where it stopped, saves the locals it needs later into the shared Any? fields before each
 * suspension, and returns COROUTINE_SUSPENDED so it is resumed with the next result. The bodies
 * cover a channel consumer, a contact list, icon, shortcut and icon-pack loaders, two mutex
 * wrappers, an HTTP image fetch, a purchase flow, sign-in, a reveal animation and a wallpaper
 * load.
 */
package app.core

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import coil3.asImage

import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.BrException

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CancellationException

import org.xmlpull.v1.XmlPullParser
import app.core.AnalyticsEvent as AnalyticsEvents

/**
 * Several two-argument suspend blocks sharing one class; [caseIndex] selects the block,
 * [label] is the resume point inside it.
 */
class SuspendTask : SuspendLambdaBase, Continuation2, SuspendFunction {

    /**
     * Resume point inside the body selected by caseIndex. It starts at 0 on a fresh instance. Each
     * body sets it just before a call that may suspend, so the next invokeSuspend jumps to the
     * code after that call. A value the body does not expect raises the "resume before invoke"
     * illegal state.
     */
    @JvmField
    var label = 0

    /**
     * Fixed at construction. It selects both the body in invokeSuspend and the way create rebuilds
     * this instance. Values 0 to 11 have their own branch; any other value, in practice 12, runs
     * the wallpaper body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Untyped slot whose meaning depends on caseIndex: a captured argument in cases 2, 3, 9, 10,
     * 11 and 12, and a saved local across a suspension elsewhere, such as the channel iterator,
     * XML parser, lock or purchase result.
     */
    @JvmField
    var colorAccent: Any? = null

    /**
     * Untyped slot holding a captured argument (channel, preview, billing manager, package info,
     * snapshot ref) or, in cases 1, 5 and 6, a value saved across the first suspension.
     */
    @JvmField
    var clearGlass: Any? = null

    /**
     * Untyped slot holding a captured argument, or in cases 5 and 6 the TaskScope passed to
     * create, which the body then overwrites with the mutation it builds.
     */
    @JvmField
    var applyGlass: Any? = null

    /**
     * Captured at construction and never reassigned, so every resume of a body reads the same
     * value from it.
     */
    @JvmField
    val blurRadius: Any?

    @JvmField
    val discountText: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds the default-branch wallpaper body. It keeps state, preview, file, drawable and
     * options in colorAccent, clearGlass, applyGlass, blurRadius and discountText. receiver is set
     * later by create to the launching scope.
     */
    constructor(
        state: WallpaperState?,
        preview: WallpaperPreview?,
        file: File?,
        drawable: ColorDrawable?,
        options: RequestOptions?,
        completion: Continuation2?,
    ) : super(2, completion) {
        // 12 has no branch of its own in invokeSuspend or create, so it falls through to their
        // else branches.
        caseIndex = 12
        colorAccent = state
        clearGlass = preview
        applyGlass = file
        blurRadius = drawable
        discountText = options
    }

    /**
     * Two-capture form used by create for cases 1, 5 and 6. It fills only blurRadius and
     * discountText; create then puts its value into receiver or applyGlass.
     */
    constructor(first: Any?, second: Any?, completion: Continuation2?, index: Int) : super(2, completion) {
        caseIndex = index
        blurRadius = first
        discountText = second
    }

    /**
     * Four-capture form used for cases 0, 4 and 7. It fills clearGlass, applyGlass, blurRadius and
     * discountText and leaves colorAccent and receiver free for saved state.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation2?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        clearGlass = first
        applyGlass = second
        blurRadius = third
        discountText = fourth
    }

    /**
     * Six-capture form used for cases 2, 3 and 9 to 11. The arguments go in the order colorAccent,
     * receiver, clearGlass, applyGlass, blurRadius, discountText, which create's calls follow, so
     * each body reads back the same slot it was given.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation2?,
        index: Int,
    ) : super(2, completion) {
        caseIndex = index
        colorAccent = first
        receiver = second
        clearGlass = third
        applyGlass = fourth
        blurRadius = fifth
        discountText = sixth
    }

    /**
     * Builds the purchase body (case 8). The old purchase token is stored in receiver; a null
     * token means a new purchase rather than a replacement.
     */
    constructor(
        oldPurchaseToken: String?,
        billing: BillingManager?,
        activity: Activity?,
        product: ProductInfo?,
        offerToken: String?,
        completion: Continuation2?,
    ) : super(2, completion) {
        // Fixed index, so create's case 8 rebuilds through this constructor without passing an
        // index.
        caseIndex = 8
        receiver = oldPurchaseToken
        clearGlass = billing
        applyGlass = activity
        blurRadius = product
        discountText = offerToken
    }

    /**
     * Body for case 11. It hides the container and waits 600 ms (label 1), then loads a drawable
     * through the receiver callback (label 2). It then sets the image and the text and starts a
     * circular reveal of the container centred on the image view. It returns Unit when finished.
     */
    private fun showAnimatedImage(result: Any?): Any? {
        var value = result
        val animatedImageView = applyGlass as AppCompatImageView
        val imageContainer = colorAccent as View
        val state = this.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Single-pass loop: break@load jumps straight to the display code when resumed at label 2
        // with the drawable already in value.
        load@ do {
            // Label 0 is the first entry, label 1 resumes after the delay, and label 2 resumes
            // after the icon load. Each resume first rethrows a failed result through
            // throwIfFailed.
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        AppUtils.throwIfFailed(value)
                        break@load
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                AppUtils.throwIfFailed(value)
            } else {
                AppUtils.throwIfFailed(value)
                // INVISIBLE rather than GONE keeps the container's layout space, so the reveal
                // later animates it in place.
                imageContainer.visibility = View.INVISIBLE
                // label is set before the delay, so a suspended delay resumes at the icon load and
                // not at the start.
                this.label = 1
                if (Delays.delay(600L, this) === suspended) {
                    return suspended
                }
            }
            // Reached on label 1 and also on label 0 when the delay completed without suspending.
            val iconSource = receiver as BiCallback
            val context = (clearGlass as View).context
            this.label = 2
            // The callback takes the clearGlass view's context and this continuation. It returns
            // the drawable directly, or COROUTINE_SUSPENDED to be resumed later at label 2.
            value = iconSource.invoke(context, this)
            if (value === suspended) {
                return suspended
            }
        } while (false)
        // The drawable may be null, which clears the image view before the reveal runs.
        animatedImageView.setImageDrawable(value as Drawable?)
        (blurRadius as TextView).text = discountText as CharSequence?
        val x = animatedImageView.x
        // The centre uses the view's position plus half its size, truncated to Int. For example, x
        // = 20 and width = 100 give 20 + 50 = 70.
        val centerX = (animatedImageView.width / 2.0f + x).toInt()
        val y = animatedImageView.y
        val animator: Animator = RevealAnimations.createCircularReveal(
            imageContainer,
            centerX,
            (animatedImageView.height / 2.0f + y).toInt(),
        )
        // The listener gets the container and mode 1; its effect on the container's visibility at
        // animation events is defined in ViewVisibilityListener.
        animator.addListener(ViewVisibilityListener(imageContainer, 1))
        // 800 ms is converted through a Duration and back to whole milliseconds, so the animator
        // gets 800.
        animator.setDuration(
            Durations.inWholeMilliseconds(Helpers.toDuration(800, TimeUnitKind.MILLISECONDS))
        )
        animator.start()
        // The body ends here with Unit in every path that reaches the animation.
        return UnitValue.INSTANCE
    }

    /**
     * Entry point for starting and resuming. It dispatches on caseIndex, and each branch checks
     * label to continue from its last suspension. A branch returns COROUTINE_SUSPENDED when it is
     * waiting, or its final value when it is done.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var unitResult: Any? = UnitValue.INSTANCE
        val discountText = this.discountText
        val blurRadius = this.blurRadius
        val suspended: Any = CoroutineState.COROUTINE_SUSPENDED
        // Each branch casts the shared fields to the types its constructor stored, so the slot
        // assignments in create and the constructors must match these reads.
        when (caseIndex) {
            // Consumes the channel until it closes. For each element it launches an ItemTask in
            // the receiver scope with the handler and both callbacks, then loops back to hasNext.
            // It completes with Unit once hasNext reports false.
            0 -> {
                val channel = clearGlass as EventChannel
                val state = this.label
                val iterator: ChannelIteratorHandle
                val scope: TaskScope
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume at label 1: the iterator and scope were saved before hasNext
                    // suspended, and result now holds hasNext's Boolean answer.
                    iterator = colorAccent as ChannelIteratorHandle
                    scope = receiver as TaskScope
                    AppUtils.throwIfFailed(result)
                    hasNext = result
                } else {
                    AppUtils.throwIfFailed(result)
                    scope = receiver as TaskScope
                    // The iterator is created once, on the first entry, and reused on every resume
                    // through colorAccent.
                    iterator = channel.iterator()
                    receiver = scope
                    colorAccent = iterator
                    this.label = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Loops without suspending while hasNext answers at once; it leaves with
                // COROUTINE_SUSPENDED as soon as hasNext must wait.
                do {
                    if (!(hasNext as Boolean)) {
                        return unitResult
                    }
                    // next is taken before tryReceive, so when another element is already queued,
                    // the earlier one is dropped and never launched.
                    val next = iterator.next()
                    // Prefer the most recent pending element over the one just taken
                    val latest = ChannelResults.getOrNull(channel.tryReceive())
                    val item = if (latest == null) next else latest
                    // Each element gets its own child coroutine, so a slow handler does not hold
                    // back the reading of the channel.
                    Coroutines.launch(
                        scope, null, 0,
                        ItemTask(
                            item, applyGlass as ItemHandler, blurRadius as ItemCallback,
                            discountText as ItemCallback, null, 1,
                        ),
                        3,
                    )
                    // The scope and iterator are stored again before each hasNext call, because
                    // the call may suspend and the resume at label 1 reads them back from these
                    // fields.
                    receiver = scope
                    colorAccent = iterator
                    this.label = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Builds the contact list for a section and emits it to the collector. Without
            // READ_CONTACTS it emits the header and a permission prompt. With no contacts it emits
            // EmptyEntries. Otherwise it emits the header followed by all contacts, or by at most
            // three plus a show-more item when the section is collapsed.
            1 -> {
                val section = blurRadius as ContactsSection
                val header = section.header
                val collector = receiver as ValueCollector?
                val state = this.label
                val entries: SegmentList
                val owner: ContactsSection
                val built: SegmentList
                val contacts: Any?
                if (state != 0) {
                    // Labels 1, 3 and 4 each resume after a final emit, so they only rethrow a
                    // failure and finish with Unit.
                    if (state == 1) {
                        AppUtils.throwIfFailed(result)
                        return unitResult
                    }
                    if (state != 2) {
                        if (state != 3 && state != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        AppUtils.throwIfFailed(result)
                        return unitResult
                    }
                    // Label 2 resumes after the contact load. The list builder and section saved
                    // before the withContext call are restored, and result holds the contact list.
                    entries = applyGlass as SegmentList
                    val pending = clearGlass as SegmentList
                    owner = colorAccent as ContactsSection
                    AppUtils.throwIfFailed(result)
                    built = pending
                    contacts = result
                } else {
                    AppUtils.throwIfFailed(result)
                    // The permission check runs on each fresh start, so granting the permission
                    // takes effect the next time the body is invoked.
                    if (!(section.permissions as PermissionRequester).isGranted("android.permission.READ_CONTACTS")) {
                        val prompt = Helpers.listOf(
                            arrayOf<ListEntry>(
                                header.getValue() as SectionHeaderEntry,
                                section.permissionPrompt.getValue() as PermissionPromptEntry,
                            )
                        )
                        receiver = null
                        this.label = 1
                        // The prompt is a fixed two-entry list: the section header and the
                        // permission prompt entry.
                        if (collector!!.emit(prompt, this) === suspended) {
                            return suspended
                        }
                        return unitResult
                    }
                    // A null query is passed on to IconLoadBlock unchanged.
                    val query = discountText as String?
                    entries = Helpers.newListBuilder()
                    val repository = section.contactsRepository
                    receiver = collector
                    colorAccent = section
                    clearGlass = entries
                    applyGlass = entries
                    this.label = 2
                    // The contacts are loaded by IconLoadBlock index 14 on the IO dispatcher. The
                    // body resumes at label 2 if the load suspends.
                    contacts = Coroutines.withContext(
                        AppDispatchers.IO,
                        IconLoadBlock(repository, query, null, 14),
                        this,
                    )
                    if (contacts === suspended) {
                        return suspended
                    }
                    built = entries
                    owner = section
                }
                // Entries are reused from itemCache by contact id, so a contact seen earlier keeps
                // the same entry object and its earlier colour index.
                for (contact in contacts as List<Contact>) {
                    val cached = owner.itemCache.get(contact.id) as ContactEntry?
                    if (cached != null) {
                        entries.add(cached)
                        continue
                    }
                    val palette = owner.palette
                    // The colour index is the absolute name hash modulo 5, so it stays within 0 to
                    // 4. For example, a hash of 17 gives 2 and a hash of -13 gives 3. The same
                    // name always gets the same index.
                    val entry = ContactEntry(
                        contact,
                        Math.abs(contact.name.hashCode()) % 5,
                        palette.primaryColor,
                        palette.secondaryColor,
                        palette.accentColor,
                        palette.textColor,
                    )
                    owner.itemCache.put(contact.id, entry)
                    entries.add(entry)
                }
                // built and entries are the same builder; it is turned into the list that the
                // empty check and the collapse logic read.
                val collected = Helpers.buildList(built)
                if (collected.isEmpty()) {
                    receiver = null
                    colorAccent = null
                    clearGlass = null
                    applyGlass = null
                    this.label = 3
                    // The empty result is emitted as EmptyEntries with no header.
                    if (collector!!.emit(EmptyEntries.INSTANCE, this) !== suspended) {
                        return unitResult
                    }
                } else {
                    // Header first. Example with 5 contacts while collapsed: header, 3 contacts,
                    // then showMoreItem, 5 entries in all. With exactly 3 contacts there is no
                    // show-more item, because the count is not above 3.
                    val combined = Helpers.newListBuilder()
                    combined.add(header.getValue() as SectionHeaderEntry)
                    if (section.expanded) {
                        combined.addAll(collected)
                    } else {
                        combined.addAll(ListOps.take(collected, 3))
                        if (collected.count > 3) {
                            combined.add(section.showMoreItem)
                        }
                    }
                    val finalList = Helpers.buildList(combined)
                    // The saved slots are cleared before the final emit; nothing after it reads
                    // them.
                    receiver = null
                    colorAccent = null
                    clearGlass = null
                    applyGlass = null
                    this.label = 4
                    if (collector!!.emit(finalList, this) !== suspended) {
                        return unitResult
                    }
                }
                // Reached only when the emit at label 3 or 4 suspended.
                return suspended
            }
            // Loads an icon through the loader and converts it to an image bitmap using the
            // provider's resources. It returns null when the loader yields no drawable.
            2 -> {
                val state = this.label
                val icon: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwIfFailed(result)
                    icon = result
                } else {
                    AppUtils.throwIfFailed(result)
                    val loader = colorAccent as IconLoader
                    val request = receiver as IconRequest
                    val action = clearGlass as SuspendAction
                    // The size is read once, when the load starts; later changes to the size state
                    // do not affect this load.
                    val size = (applyGlass as SizeStateImpl).currentValue()
                    val shape = blurRadius as IconShape
                    this.label = 1
                    // The fifth argument is passed as false on every call from here. The body
                    // resumes at label 1 with the drawable as result.
                    icon = loader.loadIcon(request, action, size, shape, false, this)
                    if (icon === suspended) {
                        return suspended
                    }
                }
                // result arrives as the loader's return value; only a non-null Drawable gets
                // converted.
                val drawable = icon as Drawable?
                if (drawable != null) {
                    return BitmapConverter.toImageBitmap(
                        (discountText as ResourceProviderImpl).resources(), drawable, null, false, 4,
                    )
                }
                return null
            }
            // Installs a shortcut through ShortcutInstaller with the captured context, title,
            // icon, package, class name and callback. The installer's result is returned as this
            // body's result.
            3 -> {
                val state = this.label
                val outcome: Any?
                if (state != 0) {
                    if (state == 1) {
                        AppUtils.throwIfFailed(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    val context = colorAccent as Context
                    val title = receiver as String?
                    val icon = clearGlass as ShortcutIcon
                    val packageName = applyGlass as String?
                    val className = blurRadius as String?
                    val callback = discountText as Continuation2
                    this.label = 1
                    // discountText is passed as a Continuation2 callback, separate from this,
                    // which is the continuation used for resuming at label 1.
                    val installed = ShortcutInstaller.install(
                        context, title, icon, packageName, className, callback, this,
                    )
                    // A suspended marker passes straight through, so the caller waits; any other
                    // value is the finished result.
                    outcome = if (installed === suspended) suspended else installed
                }
                return outcome
            }
            // Reads an icon pack's "drawable" XML resource and emits one IconCategory per
            // non-empty category tag, in document order. Items found before any category tag form
            // an uncategorized group. With no items at all it builds one uncategorized group from
            // the app filter components. Errors other than cancellation are logged and end the
            // body with Unit.
            4 -> {
                val iconPack = applyGlass as IconPack
                val resources = clearGlass as PackageInfo
                val collector = receiver as ValueCollector?
                val state = this.label
                var parser: XmlPullParser
                var items: ArrayList<Any?>
                var category: IconCategory?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2 && state != 3 && state != 4) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Labels 2 to 4 resume after the last emit, so all that is left is to
                        // finish.
                        try {
                            AppUtils.throwIfFailed(result)
                            return unitResult
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Support.logError(e)
                            return unitResult
                        }
                    }
                    // Label 1 resumes after emitting the previous category while the parser stood
                    // on a category start tag. That tag's title is read again here to open the new
                    // category, just as the uninterrupted path does.
                    parser = colorAccent as XmlPullParser
                    try {
                        AppUtils.throwIfFailed(result)
                        val title = parser.getAttributeValue(null, "title")
                        items = ArrayList()
                        category = IconCategory(ResourceKind.resolveString(resources, title), items)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Support.logError(e)
                        return unitResult
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    items = ArrayList()
                    try {
                        // A null parser means the pack has no such resource; the body ends without
                        // emitting anything.
                        val opened = ResourceKind.openXmlResource(resources, "drawable")
                        if (opened == null) {
                            return unitResult
                        }
                        parser = opened
                        // No category is open yet; items read before the first category tag
                        // collect in items without one.
                        category = null
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Support.logError(e)
                        return unitResult
                    }
                }
                try {
                    // XmlPullParser event 1 is END_DOCUMENT and 2 is START_TAG, so the loop visits
                    // each start tag until the document ends.
                    while (parser.next() != 1) {
                        if (parser.eventType == 2) {
                            val name = parser.name
                            if (Checks.areEqual(name, "category")) {
                                val current = category
                                // A category with no items is skipped, so empty categories are
                                // never emitted.
                                if (current != null && !current.items.isEmpty()) {
                                    // The collector and parser are saved because the emit may
                                    // suspend, and the label 1 resume needs the parser to continue
                                    // from the same tag.
                                    receiver = collector
                                    colorAccent = parser
                                    this.label = 1
                                    if (collector!!.emit(current, this) === suspended) {
                                        return suspended
                                    }
                                }
                                val title = parser.getAttributeValue(null, "title")
                                // A new list is made for each category so the emitted one is not
                                // changed afterwards.
                                items = ArrayList()
                                category = IconCategory(ResourceKind.resolveString(resources, title), items)
                                continue
                            }
                            // An item without a drawable attribute is ignored. Otherwise its
                            // search key is built from the drawable name with the flag false.
                            if (Checks.areEqual(name, "item")) {
                                val drawableName = parser.getAttributeValue(null, "drawable")
                                if (drawableName != null) {
                                    val key = CommonKit.searchKey(drawableName, false)
                                    items.add(IconItem(iconPack, drawableName, key))
                                }
                            }
                        }
                    }
                    // After the document ends, the open category is emitted if it has items. When
                    // a category was opened, any items read before it are never emitted.
                    val last = category
                    if (last != null) {
                        if (last.items.isEmpty()) {
                            return unitResult
                        }
                        receiver = null
                        colorAccent = null
                        this.label = 2
                        if (collector!!.emit(last, this) !== suspended) {
                            return unitResult
                        }
                    } else if (!items.isEmpty()) {
                        val uncategorized = IconCategory(null, items)
                        receiver = null
                        colorAccent = null
                        this.label = 3
                        if (collector!!.emit(uncategorized, this) !== suspended) {
                            return unitResult
                        }
                    } else {
                        // No drawable.xml entries: fall back to the icons listed in the app filter
                        val components = ResourceKind.parseAppFilter(
                            blurRadius as Context, resources, discountText as IconCallback,
                        ).components.values
                        // One IconItem is made per app filter component value, built the same way
                        // as the XML items.
                        val allItems = ArrayList<Any?>(CollectionSizes.sizeOrDefault(components, 10))
                        for (drawableName in components as Iterable<String>) {
                            val key = CommonKit.searchKey(drawableName, false)
                            allItems.add(IconItem(iconPack, drawableName, key))
                        }
                        val uncategorized = IconCategory(null, allItems)
                        receiver = null
                        colorAccent = null
                        this.label = 4
                        if (collector!!.emit(uncategorized, this) !== suspended) {
                            return unitResult
                        }
                    }
                    // Reached only when one of the final emits suspended.
                    return suspended
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Support.logError(e)
                    return unitResult
                }
            }
            // Runs the action while holding the guard's lock. The mutation built from the caller's
            // job is registered with the guard first. Afterwards the guard's current slot is
            // cleared only if it still holds this mutation, the lock is released, and the action's
            // result is returned or its failure rethrown.
            5 -> {
                var guard = blurRadius as MutationGuard
                val state = this.label
                val lock: Lock
                val mutation: Mutation
                var outcome: Any?
                var failure: Throwable? = null
                // Label 2 resumes after the action. A failed result is kept in failure so that the
                // slot is still cleared and the lock released before it is rethrown.
                if (state == 2) {
                    guard = receiver as MutationGuard
                    lock = colorAccent as Lock
                    mutation = applyGlass as Mutation
                    try {
                        AppUtils.throwIfFailed(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                        outcome = null
                    }
                } else {
                    val action: SuspendAction
                    if (state != 0) {
                        if (state != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1 resumes after the lock was acquired; guard, action, lock and
                        // mutation come back from the slots saved before lock().
                        guard = clearGlass as MutationGuard
                        action = receiver as SuspendAction
                        lock = colorAccent as Lock
                        mutation = applyGlass as Mutation
                        AppUtils.throwIfFailed(result)
                    } else {
                        AppUtils.throwIfFailed(result)
                        // On the first entry applyGlass holds the TaskScope passed to create. Its
                        // Job becomes the owner of a Mutation with priority argument 1.
                        val scope = applyGlass as TaskScope
                        mutation = Mutation(1, scope.context().get(CommonKit.JOB_KEY) as TaskJob)
                        // The mutation is registered with the guard before the lock is requested,
                        // so it is in place while this body waits for the lock.
                        MutationGuard.acquire(guard, mutation)
                        val mutex = guard.lock
                        action = discountText as SuspendAction
                        applyGlass = mutation
                        colorAccent = mutex
                        receiver = action
                        clearGlass = guard
                        this.label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                    }
                    // The slots are rewritten to the label 2 layout before the action runs;
                    // clearGlass is freed because the resume at label 2 reads the guard from
                    // receiver.
                    try {
                        applyGlass = mutation
                        colorAccent = lock
                        receiver = guard
                        clearGlass = null
                        this.label = 2
                        // The action runs with this continuation. A throw is caught so the release
                        // code below still runs.
                        outcome = action.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                        outcome = null
                    }
                    // Both paths (direct and resumed) fall through to the shared release below,
                    // except when the action has suspended.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // Release the slot only if it still holds this mutation, then unlock
                try {
                    val current = guard.current
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                    // The stored failure is thrown inside the try, so the catch unlocks before it
                    // propagates.
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Throwable) {
                    // The lock is released on both the failure and the success path, so an error
                    // in the action never leaves it held.
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return outcome
            }
            // Like case 5, but it takes over the mutex's current slot at once. Any mutation
            // already in it has its job cancelled with MutationInterruptedException, and the
            // action then runs under the mutex lock. The slot is cleared only if it still holds
            // this mutation, then the lock is released.
            6 -> {
                var mutex = blurRadius as PriorityMutex
                val state = this.label
                var lock: Lock
                var mutation: PriorityMutation
                var outcome: Any?
                var failure: Throwable? = null
                // Label 2 resumes after the action, with the mutex, lock and mutation restored
                // from the saved slots.
                if (state == 2) {
                    mutex = receiver as PriorityMutex
                    lock = colorAccent as Lock
                    mutation = applyGlass as PriorityMutation
                    try {
                        AppUtils.throwIfFailed(result)
                        outcome = result
                    } catch (e: Throwable) {
                        failure = e
                        outcome = null
                    }
                } else {
                    var action: SuspendAction
                    if (state == 0) {
                        AppUtils.throwIfFailed(result)
                        val scope = applyGlass as TaskScope
                        mutation = PriorityMutation(scope.context().get(CommonKit.JOB_KEY) as TaskJob)
                        val current = mutex.current
                        // Lock-free swap. The current value is read; the compare-and-set is
                        // retried while the slot still holds that value. If another writer changed
                        // the slot, the outer loop reads it again and repeats the priority check.
                        acquire@ while (true) {
                            val previous = current.get() as PriorityMutation?
                            if (previous != null && Priorities.compare(1, 1) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                            do {
                                if (current.compareAndSet(previous, mutation)) {
                                    if (previous != null) {
                                        // The displaced mutation's job is cancelled only after the
                                        // swap succeeds, so exactly one mutation owns the slot at
                                        // a time.
                                        previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                                    }
                                    val mutexLock = mutex.lock
                                    action = discountText as SuspendAction
                                    applyGlass = mutation
                                    colorAccent = mutexLock
                                    receiver = action
                                    clearGlass = mutex
                                    this.label = 1
                                    // The lock is requested only after the slot is taken; if it
                                    // suspends, the body resumes at label 1 with the saved slots.
                                    if (mutexLock.lock(this) === suspended) {
                                        return suspended
                                    }
                                    lock = mutexLock
                                    break@acquire
                                }
                            } while (current.get() === previous)
                        }
                    } else {
                        if (state != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 1 resumes after the lock was acquired; mutex, action, lock and
                        // mutation are restored.
                        mutex = clearGlass as PriorityMutex
                        action = receiver as SuspendAction
                        lock = colorAccent as Lock
                        mutation = applyGlass as PriorityMutation
                        AppUtils.throwIfFailed(result)
                    }
                    try {
                        applyGlass = mutation
                        colorAccent = lock
                        receiver = mutex
                        clearGlass = null
                        this.label = 2
                        // A throw from the action is kept and rethrown after the release below.
                        outcome = action.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                        outcome = null
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // Release the slot only if it still holds this mutation, then unlock
                try {
                    val current = mutex.current
                    // The slot is cleared only while it still holds this mutation. If a newer
                    // mutation took it over, the loop ends without touching it.
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                // The lock is released in both outcomes, and the action's result is returned.
                lock.unlock(null)
                return outcome
            }
            // Completes a Coil network fetch. The response is first written to the cache snapshot;
            // if a snapshot results, the fetch is served from it. Otherwise the response body is
            // read into an okio Buffer and served from memory. It returns null when the body is
            // empty.
            7 -> {
                val responseRef = blurRadius as ValueRef
                val snapshotRef = clearGlass as ValueRef
                val fetcher = applyGlass as HttpFetcher
                val url = fetcher.url
                val response = receiver as HttpResponse
                val state = this.label
                var bodyResult: Any?
                read@ do {
                    val target: ValueRef
                    val written: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                AppUtils.throwIfFailed(result)
                                bodyResult = result
                                break@read
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // At label 1, target is snapshotRef, saved before the write suspended, and
                        // result holds the snapshot produced by the write.
                        target = colorAccent as ValueRef
                        AppUtils.throwIfFailed(result)
                        written = result
                    } else {
                        AppUtils.throwIfFailed(result)
                        val snapshot = snapshotRef.element as CacheSnapshot?
                        val cachedResponse = responseRef.element as HttpResponse?
                        val request = discountText as HttpRequest
                        receiver = response
                        colorAccent = snapshotRef
                        this.label = 1
                        // The current snapshot and cached response refs, the request and the fresh
                        // response all go into the cache write; it may suspend to label 1.
                        written = HttpFetcher.writeToCache(fetcher, snapshot, cachedResponse, request, response, this)
                        if (written === suspended) {
                            return suspended
                        }
                        target = snapshotRef
                    }
                    // The write result replaces the snapshot ref, and may be null.
                    target.element = written
                    val updated = snapshotRef.element
                    if (updated != null) {
                        // The cached response is rebuilt from the new snapshot, so its
                        // Content-Type header, rather than the live response's, decides the MIME
                        // type together with the URL.
                        responseRef.element = fetcher.toResponse(updated as CacheSnapshot)
                        val source = fetcher.toImageSource(snapshotRef.element as CacheSnapshot)
                        val cached = responseRef.element as HttpResponse?
                        val contentType: String? = cached?.headers?.get("Content-Type")
                        // The result is still marked as a network fetch, although its bytes come
                        // from the cache snapshot.
                        return coil3.fetch.SourceFetchResult(source, HttpFetcher.resolveMimeType(url, contentType), coil3.decode.DataSource.NETWORK)
                    }
                    val body = response.body
                    // A response without a body cannot be read, so the body stops here with an
                    // illegal state.
                    if (body == null) {
                        Errors.illegalState("body == null")
                        return null
                    }
                    receiver = response
                    colorAccent = null
                    this.label = 2
                    // The snapshot slot is cleared because it is not needed after this point. The
                    // body read may suspend and resume at label 2 with the Buffer.
                    bodyResult = Support.readBody(body, this)
                    if (bodyResult === suspended) {
                        return suspended
                    }
                } while (false)
                val buffer = bodyResult as okio.Buffer
                // An empty buffer yields null rather than an empty image source. Otherwise the
                // buffer is wrapped together with the fetcher's file system.
                if (buffer.size > 0L) {
                    val fileStore = fetcher.fileSystem()
                    return coil3.fetch.SourceFetchResult(
                        coil3.decode.ImageSource(buffer, fileStore, null),
                        HttpFetcher.resolveMimeType(url, response.headers.get("Content-Type")),
                        coil3.decode.DataSource.NETWORK,
                    )
                }
                return null
            }
            // Launches a purchase flow for the product and waits for the next purchase update on
            // the billing channel. A response code of 0 refreshes purchases and completes with
            // Unit; every other code ends in a thrown BrException. Code 7 refreshes purchases
            // before that exception is thrown.
            8 -> {
                val oldPurchaseToken = receiver as String?
                val billing = clearGlass as BillingManager
                val state = this.label
                var purchaseResult: PurchaseResult
                fail@ do {
                    val received: Any?
                    if (state == 0) {
                        AppUtils.throwIfFailed(result)
                        // The flow-open event is logged only when no old token was passed, that
                        // is, for a new purchase rather than a replacement.
                        if (oldPurchaseToken == null) {
                            Analytics.logEvent(AnalyticsEvents.Companion, "pro_purchase_flow_open")
                        }
                        val paramsBuilder = ParamsBuilder(4, false)
                        val product = blurRadius as ProductInfo
                        val offerToken = discountText as String?
                        paramsBuilder.product = product
                        // The product's one-time offer token is used by default. A non-null
                        // explicit offerToken replaces it below, and an empty explicit one stops
                        // the body.
                        if (product.oneTimeOffer() != null) {
                            val token = product.oneTimeOffer()!!.offerToken
                            if (token != null) {
                                paramsBuilder.offerToken = token
                            }
                        }
                        if (offerToken != null) {
                            if (TextUtils.isEmpty(offerToken)) {
                                Errors.illegalArgument("offerToken can not be empty")
                                return null
                            }
                            paramsBuilder.offerToken = offerToken
                        }
                        val selected = paramsBuilder.product as ProductInfo?
                        if (selected == null) {
                            Failures.missing("ProductDetails is required for constructing ProductDetailsParams.")
                            return null
                        }
                        // A product with subscription offers needs an offer token from one of the
                        // two sources above, or the body stops here.
                        if (selected.subscriptionOffers != null && paramsBuilder.offerToken as String? == null) {
                            Failures.missing("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                            return null
                        }
                        val productParams = Collections.singletonList(ProductParams(paramsBuilder))
                        // Default update settings: replacement mode 0 with preset set to true.
                        // These are replaced below only when an old token is given.
                        var updateBuilder = UpdateParamsBuilder()
                        updateBuilder.replacementMode = 0
                        updateBuilder.preset = true
                        val productList = ArrayList(productParams)
                        if (oldPurchaseToken != null) {
                            val hasToken: Int
                            // TextUtils.isEmpty(null) is true, so hasToken is 1 exactly when the
                            // old token is non-empty. Example: an old token of "" gives hasToken 0
                            // and noExternalId true, so the second check stops with the "must be
                            // provided" error.
                            if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
                                hasToken = 0
                            } else {
                                hasToken = 1
                            }
                            val noExternalId = TextUtils.isEmpty(null)
                            if (hasToken != 0 && !noExternalId) {
                                Errors.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                                return null
                            }
                            if (hasToken == 0 && noExternalId) {
                                Errors.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                                return null
                            }
                            // A non-empty old token makes a replacement: mode 3 is copied together
                            // with the token into a new builder.
                            val oldParams = UpdateParams()
                            oldParams.purchaseToken = oldPurchaseToken
                            oldParams.replacementMode = 3
                            updateBuilder = UpdateParamsBuilder()
                            updateBuilder.purchaseToken = oldParams.purchaseToken
                            updateBuilder.replacementMode = oldParams.replacementMode
                        }
                        // productList was copied from a singleton list, so it holds one entry when
                        // this check runs.
                        val empty = productList.isEmpty()
                        if (empty) {
                            Errors.illegalArgument("Details of the products must be provided.")
                            return null
                        }
                        productList.forEach(NonNullCheck())
                        val flowParams = RequestOptions()
                        // The flag is true when the first product's JSON has a non-empty
                        // "packageName" field.
                        flowParams.hasPackageName = !empty &&
                            !(productList.get(0) as ProductParams).product.json
                                .optString("packageName").isEmpty()
                        val hasOldToken: Int
                        // hasOldToken is 1 only when the builder carries a non-empty token. With
                        // no token, the preset flag on the default builder still lets update
                        // params be built.
                        if (TextUtils.isEmpty(updateBuilder.purchaseToken as String?) && TextUtils.isEmpty(null)) {
                            hasOldToken = 0
                        } else {
                            hasOldToken = 1
                        }
                        val noExternal = TextUtils.isEmpty(null)
                        val updateParams: UpdateParams?
                        if (hasOldToken != 0 && !noExternal) {
                            Errors.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                            updateParams = null
                        } else if (updateBuilder.preset || hasOldToken != 0 || !noExternal) {
                            updateParams = UpdateParams()
                            updateParams.purchaseToken = updateBuilder.purchaseToken as String?
                            updateParams.replacementMode = updateBuilder.replacementMode
                        } else {
                            Errors.illegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                            updateParams = null
                        }
                        flowParams.updateParams = updateParams
                        flowParams.extras = ArrayList()
                        flowParams.productParams = FrozenLists.copyOf(productList)
                        // The flow is started on the captured activity; its outcome arrives later
                        // on the purchaseUpdates channel, not as a return value here.
                        billing.client.launchFlow(applyGlass as Activity, flowParams)
                        val updates = billing.purchaseUpdates.getValue() as EventChannel
                        this.label = 1
                        // The next update is awaited; if it has to wait, the body resumes at label
                        // 1 with the PurchaseResult.
                        received = updates.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                    } else {
                        if (state != 1) {
                            if (state == 2) {
                                AppUtils.throwIfFailed(result)
                                return unitResult
                            }
                            // Label 3 resumes after the refresh triggered by code 7. The saved
                            // result is restored and then thrown through break@fail.
                            if (state == 3) {
                                purchaseResult = colorAccent as PurchaseResult
                                AppUtils.throwIfFailed(result)
                                break@fail
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        AppUtils.throwIfFailed(result)
                        received = result
                    }
                    // Code -1 is logged and the client reconnects. Codes 1, 2, 6 and 12 are thrown
                    // without logging. Any other code except 0 and 7 is logged. All of these reach
                    // the throw at the end.
                    purchaseResult = received as PurchaseResult
                    val code = purchaseResult.responseCode
                    Logs.INSTANCE.debug(Strings.concat("onPurchasesUpdated; response code: ", code))
                    if (code != -1) {
                        if (code == 0) {
                            colorAccent = null
                            this.label = 2
                            // Code 0 is the only path that returns normally, after the purchases
                            // refresh finishes (label 2 on resume).
                            if (billing.refreshPurchases(this) !== suspended) {
                                return unitResult
                            }
                            return suspended
                        }
                        if (code != 1 && code != 2 && code != 6) {
                            if (code != 7) {
                                if (code != 12) {
                                    Support.logError(BrException(purchaseResult))
                                }
                            } else {
                                // The result is saved before the refresh so that the resume at
                                // label 3 can still throw it.
                                colorAccent = purchaseResult
                                this.label = 3
                                if (billing.refreshPurchases(this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    } else {
                        Support.logError(BrException(purchaseResult))
                        billing.reconnect()
                    }
                } while (false)
                // Every path that is not code 0 ends here, so the caller sees failures only as
                // BrException.
                throw BrException(purchaseResult)
            }
            // Runs IconPackEntry.run with the six captured values and returns Unit once it
            // finishes; it resumes at label 1 if the call suspends.
            9 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        AppUtils.throwIfFailed(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    val coordinator = colorAccent as IconPackEntry
                    val target = receiver as SearchScreen
                    val session = clearGlass as AppEntry
                    val first = applyGlass as String?
                    val second = blurRadius as String?
                    val callback = discountText as PackFetchListener
                    this.label = 1
                    // Only a suspension marker replaces Unit; the call's own return value is
                    // otherwise discarded.
                    if (IconPackEntry.run(coordinator, target, session, first, second, callback, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Starts sign-in through the helper for the purchase screen's activity and returns
            // Unit once it finishes; it resumes at label 1 if the call suspends.
            10 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        AppUtils.throwIfFailed(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unitResult = null
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    val helper = colorAccent as SignInHelper
                    val activity: PurchaseProActivity = (receiver as PurchaseScreen).activity
                    val view = clearGlass as View
                    val options = applyGlass as SignInOptions
                    // A fresh IllegalStateException is built for each run and passed to signIn as
                    // a value; it is not thrown here.
                    val error = IllegalStateException("Sign-in not possible")
                    val listener = blurRadius as SignInListener
                    val handler = discountText as SignInResultHandler
                    this.label = 1
                    if (helper.signIn(activity, view, options, error, null, null, listener, handler, this) === suspended) {
                        unitResult = suspended
                    }
                }
                return unitResult
            }
            // Case 11 lives in its own method, which reads label the same way the branches here
            // do.
            11 -> return showAnimatedImage(result)
            else -> {
                // Default branch (index 12). When the wallpaper source is a FileSource, a
                // PreviewTask is also launched in the receiver scope. The file is then loaded
                // through Coil's image loader with the ColorDrawable as placeholder, and the
                // result of execute is returned.
                val file = applyGlass as File
                val preview = clearGlass as WallpaperPreview
                val context = preview.context
                val scope = receiver as TaskScope?
                val state = this.label
                var loaded: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        AppUtils.throwIfFailed(result)
                        loaded = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    AppUtils.throwIfFailed(result)
                    // The preview task runs in parallel in the receiver scope; receiver must be
                    // non-null whenever the source is a FileSource.
                    if ((colorAccent as WallpaperState).source is FileSource) {
                        Coroutines.launch(scope!!, null, 0, PreviewTask(preview, file, null, 5), 3)
                    }
                    val builder = ImageRequestBuilder(context)
                    val drawable = blurRadius as ColorDrawable
                    val options = discountText as RequestOptions
                    builder.data = file
                    val image = drawable.asImage()
                    // The ColorDrawable is converted to a Coil Image once here and given to the
                    // placeholder factory with argument 7.
                    builder.placeholderFactory = ConstantFactory(7, image)
                    builder.options = options
                    val request = builder.build()
                    val loader = ImageLoaders.get(context)
                    // The scope is cleared before the load because it is not used after this
                    // point.
                    receiver = null
                    this.label = 1
                    // execute runs as a suspending call with this continuation; if it suspends,
                    // the result arrives at label 1.
                    val executed = callSuspending(this) { loader.execute(request) }
                    loaded = if (executed === suspended) suspended else executed
                }
                // At label 1 loaded is the request result; on the illegal-state path it stays
                // null.
                return loaded
            }
        }
    }

    /**
     * Makes a fresh instance for each invocation, so label and the saved slots start clean.
     * Captured values are copied into the same slots the body reads. value goes to receiver in
     * cases 0, 1, 4, 7 and 12 and to applyGlass in cases 5 and 6; the other cases ignore it.
     */
    override fun create(completion: Continuation2, value: Any?): Continuation2 {
        val discountText = this.discountText
        val blurRadius = this.blurRadius
        when (caseIndex) {
            0 -> {
                // Passing caseIndex explicitly keeps the copy on the same branch; the slots map
                // one to one onto the four-capture constructor.
                val task = SuspendTask(
                    clearGlass as EventChannel?, applyGlass as ItemHandler?,
                    blurRadius as ItemCallback?, discountText as ItemCallback?, completion, 0,
                )
                // value is the TaskScope used for launching each element's task.
                task.receiver = value
                return task
            }
            1 -> {
                val task = SuspendTask(blurRadius as ContactsSection?, discountText as String?, completion, 1)
                // value is the collector that receives the contact lists.
                task.receiver = value
                return task
            }
            // The six captures are passed in the same slot order, so value is dropped for this
            // case.
            2 -> return SuspendTask(
                colorAccent as IconLoader?, receiver as IconRequest?, clearGlass as SuspendAction?,
                applyGlass as SizeState?, blurRadius as IconShape?, discountText as ResourceProvider?,
                completion, 2,
            )
            3 -> return SuspendTask(
                colorAccent as Context?, receiver as String?, clearGlass as ShortcutIcon?,
                applyGlass as String?, blurRadius as String?, discountText as Continuation2?,
                completion, 3,
            )
            4 -> {
                val task = SuspendTask(
                    clearGlass as PackageInfo?, applyGlass as IconPack?,
                    blurRadius as Context?, discountText as IconCallback?, completion, 4,
                )
                // value is the collector that receives the icon categories.
                task.receiver = value
                return task
            }
            5 -> {
                val task = SuspendTask(blurRadius as MutationGuard?, discountText as SuspendAction?, completion, 5)
                // In cases 5 and 6 the scope goes into applyGlass; the body reads its Job from
                // there on first entry and then reuses the slot for the mutation.
                task.applyGlass = value
                return task
            }
            6 -> {
                val task = SuspendTask(blurRadius as PriorityMutex?, discountText as SuspendAction?, completion, 6)
                task.applyGlass = value
                return task
            }
            7 -> {
                val task = SuspendTask(
                    clearGlass as ValueRef?, applyGlass as HttpFetcher?,
                    blurRadius as ValueRef?, discountText as HttpRequest?, completion, 7,
                )
                // value is the HTTP response that the body writes to the cache or reads from.
                task.receiver = value
                return task
            }
            // The purchase constructor fixes caseIndex at 8 and takes receiver, the old token,
            // first.
            8 -> return SuspendTask(
                receiver as String?, clearGlass as BillingManager?, applyGlass as Activity?,
                blurRadius as ProductInfo?, discountText as String?, completion,
            )
            9 -> return SuspendTask(
                colorAccent as IconPackEntry?, receiver as SearchScreen?, clearGlass as AppEntry?,
                applyGlass as String?, blurRadius as String?, discountText as PackFetchListener?,
                completion, 9,
            )
            10 -> return SuspendTask(
                colorAccent as SignInHelper?, receiver as PurchaseScreen?, clearGlass as View?,
                applyGlass as SignInOptions?, blurRadius as SignInListener?, discountText as SignInResultHandler?,
                completion, 10,
            )
            11 -> return SuspendTask(
                colorAccent as View?, receiver as BiCallback?, clearGlass as View?,
                applyGlass as AppCompatImageView?, blurRadius as TextView?, discountText as CharSequence?,
                completion, 11,
            )
            else -> {
                // The wallpaper constructor fixes caseIndex at 12, so the copy lands in the
                // default branch again.
                val task = SuspendTask(
                    colorAccent as WallpaperState?, clearGlass as WallpaperPreview?, applyGlass as File?,
                    blurRadius as ColorDrawable?, discountText as RequestOptions?, completion,
                )
                // value becomes the scope used to launch the preview task.
                task.receiver = value
                return task
            }
        }
    }

    /**
     * Starts a run: second must be the completion continuation. first is passed to create as
     * value, cast here only to show what each case expects, and the new instance runs
     * invokeSuspend with Unit as its first result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (caseIndex) {
            0 -> {
                // Each branch makes a new instance, so this object acts only as a template and
                // never runs a body itself.
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            1 -> {
                val collector = first as ValueCollector?
                return (create(second as Continuation2, collector) as SuspendTask).invokeSuspend(unit)
            }
            2 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            3 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            4 -> {
                val collector = first as ValueCollector?
                return (create(second as Continuation2, collector) as SuspendTask).invokeSuspend(unit)
            }
            5 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            6 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            7 -> {
                // The response passed here is the one the fetch body caches or reads.
                val response = first as HttpResponse?
                return (create(second as Continuation2, response) as SuspendTask).invokeSuspend(unit)
            }
            8 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            9 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            10 -> {
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            11 -> {
                // The scope is passed on, but create's case 11 does not use it; showAnimatedImage
                // works only on the captured views and callback.
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
            else -> {
                // Covers index 12: the scope becomes receiver and is needed when a FileSource
                // preview is launched.
                val scope = first as TaskScope?
                return (create(second as Continuation2, scope) as SuspendTask).invokeSuspend(unit)
            }
        }
    }
}
