package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The pieces of a fragment's `by viewModels()` (androidx's ViewModelLazy), as ThemeEditorFragment
 * builds them: the owner, its store, its creation extras and its factory, each made on first use.
 */
class ViewModelProviderLazy(
    viewModelClass: KClass<out ViewModel>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any,
) : Lazy<ViewModel> by ViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras },
)

/**
 * The owner of a view model: kind 11 gives the fragment it holds, kind 12 what the producer it
 * holds gives (the owner that the store comes from).
 */
class OwnerProducer(private val kind: Int, private val source: Any) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        12 -> (source as () -> Any)() as ViewModelStoreOwner
        else -> source as Fragment
    }
}

/** From the owner: kind 0 its view model store, kind 1 its creation extras (none when it has no default factory). */
class ViewModelStoreProducer(private val owner: Lazy<Any>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val storeOwner = owner.value as ViewModelStoreOwner
        return if (kind == 0) {
            storeOwner.viewModelStore
        } else {
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}

/** The factory of the owner's view models: the owner's default one, else the fragment's. */
class ViewModelFactoryProducer(
    private val kind: Int,
    private val fragment: Fragment,
    private val owner: Lazy<Any>,
) : () -> Any {
    override fun invoke(): Any =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
