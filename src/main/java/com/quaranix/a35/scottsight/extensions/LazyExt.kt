package com.quaranix.a35.scottsight.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.utils.SSViewModelFactory
import kotlin.reflect.KClass

/**
 * Lazily resolves the shared [BLEManager] instance.
 */
fun bleManagerProvider(): Lazy<BLEManager> = lazy { BLEManager.getInstance() }

/**
 * Returns a property delegate to access parent activity's ViewModel.
 *
 *     val viewmodel: ExampleViewModel by SSViewModels()
 * or
 *     val viewmodel: ExampleViewModel by SSViewModels(factoryProducer = {...})
 * @param factoryProducer returns a [ViewModelProvider.Factory] instance. If null, a [SSViewModelFactory] will
 * be used
 */
inline fun <reified VM : ViewModel> Fragment.SSViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class,
    { requireActivity().viewModelStore },
    factoryProducer ?: { SSViewModelFactory() })
/**
 * Returns a property delegate to access this activity's ViewModel.
 *
 *     val viewmodel: ExampleViewModel by SSViewModels()
 * or
 *     val viewmodel: ExampleViewModel by SSViewModels(factoryProducer = {...})
 * @param factoryProducer returns a [ViewModelProvider.Factory] instance. If null, a [SSViewModelFactory] will
 * be used
 */
inline fun <reified VM : ViewModel> AppCompatActivity.SSViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class,
    { viewModelStore }, factoryProducer ?: { SSViewModelFactory() })

/**
 * The ViewModel is built on first read, in the store that storeProducer returns. The SSViewModels
 * overloads for Fragment pass the activity's store, so fragments of one activity get the same
 * instance.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Kept as a lambda so the default factory is read only on first access, not when the delegate
    // is created.
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }

    // ViewModelLazy keeps the first value it gets, so later reads skip both producers.
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}

fun <VM : ViewModel> AppCompatActivity.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Same fallback as the Fragment version, using the activity's default factory.
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }

    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
