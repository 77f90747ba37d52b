package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import r6.AdsListBinding
import parameters.DefinitionParameters
import um.ScopeOwner
import kotlin.reflect.KClass

/**
 * Ignores modelClass and resolves the type recorded in parameters, so the VM cast only holds when
 * both name the same class.
 */
class  ScopedViewModelFactory<T : ViewModel>(val scope: ScopeOwner, val parameters: AdsListBinding ) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return scope.get(this.parameters.kClass as KClass<*>, this.parameters.qualifier as sm.a_2?, this.parameters.factory as (() -> DefinitionParameters)?) as VM
    }
}
