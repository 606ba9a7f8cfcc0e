/*
 * Holds five untyped slots whose meaning depends on the constructor that filled them, and each
 * method casts slots back to the types one constructor stored, so a method used on a holder built
 * by another constructor throws ClassCastException. The map constructor pairs getViewModel with
 * putAndNotify: values live in primary, observers in tertiary and quaternary. The KClass
 * constructor feeds getValue, which builds a ViewModel once and caches it in extra, and the
 * SavedState constructor's lists take addCallback and addLoadListener entries.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.airbnb.lottie.model.MutablePair
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class ViewModelHolder : ActivityProvider {

    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    var extra: Any? = null

    constructor(
        viewHost: ViewHost,
        store: ItemStore,
        cache: ItemCache,
        scope: ItemScope,
        scheduler: TaskScheduler,
        factoryResolver: ActivityIconSource,
    ) {
        primary = viewHost
        secondary = store
        tertiary = cache
        quaternary = scope
        // The scheduled task receives this holder before the constructor finishes, and whatever
        // schedule returns is kept in extra.
        val promoteAction = ScheduledTask(11, this)
        val delay = 0L
        extra = TaskScheduler.schedule(scheduler, delay, promoteAction, 15)
        (factoryResolver as ActivityResolver).owner = this
    }

    constructor(keyProvider: KClass<out ViewModel>, first: ValueSource, second: ValueSource, third: ValueSource) {
        primary = keyProvider
        secondary = first
        tertiary = second
        quaternary = third
    }

    constructor(context: Context, holder: DrmInit) {
        val appCtx = context.applicationContext
        val storeLoader = ResourceLoader(appCtx, holder, 0)
        val factoryLoader = ResourceLoader(context.applicationContext, holder, 1)
        // AccountLinker is built only below Android P (API 28); on newer releases quaternary stays
        // null.
        val ownerLoader: AccountLinker? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            AccountLinker(context.applicationContext, holder)
        } else {
            null
        }
        val extraLoader = ResourceLoader(context.applicationContext, holder, 2)
        primary = context
        secondary = storeLoader
        tertiary = factoryLoader
        quaternary = ownerLoader
        extra = extraLoader
    }

    constructor(entries: Map<*, *>) {
        // The entries are copied, so later changes to the passed map do not reach this holder.
        primary = LinkedHashMap<Any?, Any?>(entries)
        secondary = LinkedHashMap<String, Any?>()
        tertiary = LinkedHashMap<String, Any?>()
        quaternary = LinkedHashMap<String, Any?>()
        extra = InstallManager2(4, this)
    }

    constructor(callback: Drawable.Callback) {
        primary = MutablePair<String>()
        secondary = HashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
        extra = ".ttf"
        val v = callback as? View
        // A callback that is not a View gives no context to read assets from, so the message is
        // registered and quaternary is left null.
        if (v == null) {
            "LottieDrawable must be inside of a view for images to work.".also { NameRegistry.registerKey(it) }
            quaternary = null
        } else {
            quaternary = v.context.assets
        }
    }

    constructor(primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, quaternaryValue: Any?, extraValue: Any?) {
        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
        quaternary = quaternaryValue
        extra = extraValue
    }

    constructor(state: SavedState) {
        primary = ArrayList<Any?>(state.values)
        secondary = ArrayList<Any?>(state.flags)
        tertiary = ArrayList<Any?>(state.entries)
        // Both getValue() results are cast without checks; each IconRequest becomes a
        // DeepLinkAdapter with 17 and each CacheKey a ModelAdapter with 0, keeping list order.
        val flagItems = state.flagEntries.getValue() as List<IconRequest?>
        val mapped1 = ArrayList<Any>()
        flagItems.forEach { item ->
            mapped1.add(DeepLinkAdapter(17, item))
        }
        quaternary = mapped1
        val entryItems = state.entryList.getValue() as List<CacheKey>
        val mapped2 = ArrayList<Any>()
        entryItems.forEach { key ->
            mapped2.add(ModelAdapter(key, 0))
        }
        extra = mapped2
    }

    fun addCallback(listener: Listener, keyProvider: KClass<out ViewModel>) {
        (secondary as ArrayList<Any>).add(IconRequest(listener, keyProvider))
    }

    /**
     * Suspends until tertiary's flow completes; the TypeSubMap collector writes into the shared
     * ActiveFlag, whose value after collection is returned.
     */
    suspend fun collectValues(): Any? {
        val result = ActiveFlag()
        (tertiary as Flow<Any?>).collect(
            TypeSubMap(18, this, result)
        )
        return result.value
    }

    fun getViewModel(key: String): Observer? {
        val primaryMap = primary as LinkedHashMap<String, Any?>
        val map = quaternary as LinkedHashMap<String, Any?>
        var value = map[key]
        // A null entry counts as missing. For a key "a" seen nowhere, primary gains "a" mapped to
        // null, the wrapped null is stored in quaternary and returned, and a later call returns
        // that same wrapper.
        if (value == null) {
            if (!primaryMap.containsKey(key)) {
                primaryMap[key] = null
            }
            val wrapped = AppUtils2.wrapNullable(primaryMap[key])
            map[key] = wrapped
            value = wrapped
        }
        return value as Observer?
    }

    fun putAndNotify(key: String, value: Any?) {
        val primaryMap = primary as LinkedHashMap<String, Any?>
        // Primary is written before any observer runs, so an observer reading it sees the new
        // value; the tertiary observer is told first, then the quaternary one.
        primaryMap[key] = value
        val map = tertiary as LinkedHashMap<String, Any?>
        val obs1 = map[key] as Observer?
        obs1?.onChanged(value)
        val map2 = quaternary as LinkedHashMap<String, Any?>
        val obs2 = map2[key] as Observer?
        obs2?.onChanged(value)
    }

    fun addLoadListener(resolver: Resolver3, keyProvider: KClass<out ViewModel>) {
        (quaternary as ArrayList<Any>).add(WorkLambda(7, resolver, keyProvider))
    }

    override fun getValue(): Any? {
        val provided = extra
        // A non-null extra is the cached ViewModel, so the provider is only built while no
        // non-null result has been stored.
        if (provided != null) return provided

        val storeScope = (secondary as ValueSource).value as ViewModelStore
        val factoryScope = (tertiary as ValueSource).value as ViewModelProvider.Factory
        val extrasScope = (quaternary as ValueSource).value as CreationExtras
        val holder = ViewModelProvider.create(storeScope, factoryScope, extrasScope)

        val keyProvider = primary as KClass<out ViewModel>
        val androidViewModelKey = keyProvider.qualifiedName
        val created: Any? = if (androidViewModelKey != null) {
            // For com.example.MainViewModel the key is
            // androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainViewModel, the same
            // form ViewModelProvider builds for its own get(KClass), so both lookups reach one
            // instance.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$androidViewModelKey"
            holder.get(key, keyProvider)
        } else {
            // Local and anonymous classes have no qualified name; if failWith returns, null is
            // stored in extra and the next call tries again.
            Preconditions.failWith("Local and anonymous classes can not be ViewModels")
            null
        }
        extra = created
        return created
    }
}
