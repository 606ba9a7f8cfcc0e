package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/**
 * The entries whose icon loads LauncherSuspendLambda runs (kinds 1, 6 and 9) and the names those
 * loads use. No file shows which entries these are or builds one, so the entries are abstract: each
 * subclass says where its drawable comes from.
 */

/** The container's icon loader under the name the icon loads cast it to (one loader, IconLoader). */
typealias DefaultIconLoader = IconLoader

/** The renderer that makes an icon of a drawable: the icon loader, which renders icons itself. */
typealias AdaptiveIconRenderer = IconLoader

/**
 * An entry whose icon comes from an icon source of its own (LauncherSuspendLambda 1): the source's
 * drawable, rendered by the container's icon loader with the entry's shape, key and options.
 */
abstract class IconSourceHolder(
    info: PackageKey,
    key: ComponentFolder,
    title: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
) : AppEntry(info, key, title, userProfile, iconSource, sortOrder, params) {
    @JvmField var iconShape: Any? = null
    @JvmField var iconKey: Any? = null
    @JvmField var iconOptions: Any? = null

    /** The icon source the entry's icon comes from (IconLoadBlock 8 keeps it when it is a custom one). */
    fun getSource(): IconSource? = iconSource

    /** The source's drawable before it is rendered; null when the source has none. */
    abstract suspend fun loadDrawable(context: Context, enabled: Boolean): Drawable?

    companion object {
        /** The holder's drawable, for a frame that passes its continuation (LauncherSuspendLambda 1). */
        @JvmStatic
        fun loadDrawable(holder: IconSourceHolder, context: Context, enabled: Boolean, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { holder.loadDrawable(context, enabled) }
    }
}

/**
 * A search entry whose drawable a provider of its own gives (LauncherSuspendLambda 6): a drawable
 * that is already an icon is only wrapped in the entry's shape; any other is rendered by the loader.
 */
abstract class SearchTarget(
    info: PackageKey,
    key: ComponentFolder,
    title: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
) : AppEntry(info, key, title, userProfile, iconSource, sortOrder, params) {
    /** Gives the entry's drawable: invoked with a Context and the caller's continuation. */
    abstract val iconProvider: Function2<Any?, Any?, Any?>

    /** How the entry's icon is drawn. */
    abstract val iconConfig: IconConfig

    /** The shape that the entry's prepared icons are wrapped in. */
    class IconConfig(@JvmField val shape: Any?)
}

/** A drawable that is already an icon, which the renderer only wraps (LauncherSuspendLambda 6). */
interface PreparedIconDrawable

/**
 * The icon source that a search entry's icon load hands to IconLoader.loadIcon for a drawable that is
 * not prepared (LauncherSuspendLambda 6: arity 1, kind 5). It captures nothing, and no file shows where
 * its drawable comes from, so it gives none (a guess: BRIEF2 decision 10).
 */
class IconTransformLambda(arity: Int, @JvmField val kind: Int, completion: Continuation2?) :
    SuspendLambdaBase(arity, completion), ContinuationInterface {

    override fun create(completion: Continuation2, value: Any?): Continuation2 = IconTransformLambda(1, kind, completion)

    override fun invoke(receiver: Any?, completion: Any?): Any? = null
}

/** A folder entry, whose icon the container's icon loader renders (LauncherSuspendLambda 9). */
abstract class FolderEntry(
    info: PackageKey,
    key: ComponentFolder,
    title: String?,
    userProfile: UserInfo,
    iconSource: IconSource?,
    sortOrder: Int?,
    params: ItemParams,
) : AppEntry(info, key, title, userProfile, iconSource, sortOrder, params) {
    companion object
}

/**
 * The icon source of a folder entry that its icon load hands to IconLoader.loadIcon (LauncherSuspendLambda
 * 9, kind 12): the icon that the entry holds already; no file shows another (a guess).
 */
class ContextIconLambda(
    @JvmField val entry: AppEntry,
    @JvmField val iconContext: Context,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    override fun create(completion: Continuation2, value: Any?): Continuation2 = ContextIconLambda(entry, iconContext, completion, kind)

    override fun invoke(receiver: Any?, completion: Any?): Any? = entry.icon
}

/**
 * The work that IconLoader 1 runs on its dispatcher for an icon source holder, a name and a handler
 * (kind 4). No file shows what it does with them, so it does nothing (a guess: BRIEF2 decision 10).
 */
class IconSourceTask(
    @JvmField val holder: IconSourceHolder,
    @JvmField val name: String,
    @JvmField val handler: ActionHandler,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    override fun create(completion: Continuation2, value: Any?): Continuation2 = IconSourceTask(holder, name, handler, completion, kind)

    override fun invoke(receiver: Any?, completion: Any?): Any? = kotlin.Unit
}
