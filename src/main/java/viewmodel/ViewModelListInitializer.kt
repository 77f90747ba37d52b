/*
 * Supplies the parameters for a saved-state view model. It calls the factory owner's parameter
 * supplier, or starts from an empty ParametersHolder when there is none, and inserts the
 * SavedStateHandle at index 0.
 */
@file:OptIn(KoinInternalApi::class)

package viewmodel

import androidx.lifecycle.ViewModel
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class ViewModelListInitializer : Lambda< ParametersHolder >, Function0 < ParametersHolder > {

    val factory: SavedStateViewModelFactory<ViewModel>
    val state: SavedStateHandle

    constructor( factory: SavedStateViewModelFactory<ViewModel> ,  state: SavedStateHandle ) : super(
        0
    ) {
        this.factory = factory
        this.state = state
    }

    override fun invoke(): ParametersHolder {
        // For example, supplied parameters (a, b) become (handle, a, b).
        return ((  this.factory.owner.parameters as (() -> ParametersHolder)?)?.invoke( ) ?: ParametersHolder( )) .apply { this.insert(0, this@ViewModelListInitializer.state) }
    }
}
