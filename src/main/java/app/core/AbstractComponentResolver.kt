/*
 * Fetches through a target store for this resolver. dispatch gets the store from lookupTarget and,
 * when the store is a StringResolver and both className and pkgName are set, asks it to resolve a
 * package name for that component, falling back to packageName. lookupTarget reuses the context's
 * current store only when sourceKey is valid and equals the subclass's getComponentClass result.
 * Otherwise it loads a store by key. resolveComponent lets callers drive dispatch directly with a
 * continuation frame.
 */
package app.core

import android.content.ComponentName
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class AbstractComponentResolver(
    val packageName: String,
    customLabel: String?,
    className: String?,
    pkgName: String?,
) : IconFetcher(customLabel, className, pkgName) {

    override suspend fun dispatch(
        context: AppActionParameters,
        keymap: AppActionKeymap,
        size: Int,
        userHandle: AppResourceSource,
        isAction: Boolean,
    ): Any? {
        // With no store there is nothing to fetch from, so dispatch ends with null.
        val target = lookupTarget(context) ?: return null

        // Both names are read once into locals so the null checks apply to the same values passed
        // to ComponentName.
        val componentClass = className
        val componentPackage = pkgName
        val resolvedPackageName = if (target is StringResolver && componentPackage != null && componentClass != null) {
            target.resolve(
                ComponentName(componentPackage, componentClass)
            )
        } else null

        // A null resolve result, or a store that is not a StringResolver, falls back to this
        // resolver's own packageName.
        val targetName = resolvedPackageName ?: this.packageName

        return target.fetch(targetName, userHandle, size, keymap, isAction)
    }

    suspend fun lookupTarget(context: AppActionParameters): MediaStore2? {
        val key = this.sourceKey
        // comp stays null unless the key passes the validator and matches the subclass's component
        // class.
        val comp = key
            ?.takeIf { PackageNameValidator.isValid(it) }
            ?.takeIf { it == getComponentClass(context) }
        // A current store that is not a LoadedMediaStore also leads to loadStore, and so does a
        // null key.
        val pkg = comp?.let { context.currentStore() as? LoadedMediaStore }

        return pkg ?: context.loadStore(key) as? MediaStore2
    }

    abstract fun getComponentClass(context: AppActionParameters): String?

    companion object {
        /**
         * [dispatch] of [owner] run on the frame [frame]; a ComponentResolveContinuation that is resumed (its top state
         * bit set) comes back with the outcome of the dispatch it waited for.
         */
        @JvmStatic
        fun resolveComponent(
            owner: AbstractComponentResolver,
            context: AppActionParameters?,
            keymap: AppActionKeymap?,
            size: Int,
            userHandle: AppResourceSource?,
            isAction: Boolean,
            frame: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            // A negative stateBits means the top bit is set, so the saved result is returned
            // without starting dispatch again.
            if (frame is ComponentResolveContinuation && frame.stateBits < 0) return frame.result
            return suspend { owner.dispatch(context!!, keymap!!, size, userHandle!!, isAction) }
                .startCoroutineUninterceptedOrReturn(frame)
        }
    }
}
