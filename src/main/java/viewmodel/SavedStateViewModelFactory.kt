/*
 * Builds view models through a Koin scope while giving each one a SavedStateHandle. The superclass
 * receives the owner's registry owner and its optional default Bundle. create then resolves the
 * stored class and qualifier with parameters from ViewModelListInitializer.
 */
@file:OptIn(KoinInternalApi::class)

package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

/**
 * Construction fails with an error when the registry owner is null.
 */
class SavedStateViewModelFactory<T : ViewModel>(val scope: Scope, val owner: ViewModelParameter<T>) :
    AbstractSavedStateViewModelFactory(
        owner.registryOwner as SavedStateRegistryOwner? ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
        owner.state?.invoke() as Bundle?
    ) {
    /**
     * Resolves the recorded view model class with the saved state put first in its parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(key: String, modelClass: Class<VM>, handle: SavedStateHandle): VM {
        // The key and modelClass are ignored because the type comes from owner.clazz, so the cast
        // to VM relies on the caller requesting that class.
        return scope.get<Any>(owner.clazz, owner.qualifier, ViewModelListInitializer(this as SavedStateViewModelFactory<ViewModel>, handle)) as VM
    }
}
