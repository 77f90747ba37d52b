package viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import r6.AdsListBinding
import um.ScopeOwner

/**
 * Fails at construction if the owner has no state registry owner, since the saved-state base class
 * requires one.
 */
class SavedStateViewModelFactory<T : ViewModel>(val scope: ScopeOwner, val owner: AdsListBinding) :
    AbstractSavedStateViewModelFactory(
        owner.stateRegistryOwner as SavedStateRegistryOwner? ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
        owner.defaultArgs as Bundle?
    )
