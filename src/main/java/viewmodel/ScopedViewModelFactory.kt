/*
 * ViewModelProvider factory that ignores the requested class. It resolves the class, qualifier and
 * parameter supplier stored in its ViewModelParameter from the given Koin scope, then casts the
 * result to the requested type.
 */
@file:OptIn(KoinInternalApi::class)

package viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class  ScopedViewModelFactory<T : ViewModel>(val scope: Scope, val parameters: ViewModelParameter<T> ) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return scope.get<Any>(this.parameters.clazz as KClass<*>, this.parameters.qualifier as Qualifier?, this.parameters.parameters as (() -> ParametersHolder)?) as VM
    }
}
