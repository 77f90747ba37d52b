package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a0_2
import parameters.DefinitionParameters
import kotlin.jvm.internal.Lambda

/**
 * Builds the definition parameters for a saved-state view model, putting the saved state first.
 */
class ViewModelListInitializer : Lambda< DefinitionParameters >, Function0 < DefinitionParameters > {

    val factory: SavedStateViewModelFactory<ViewModel>
    val state: a0_2

    constructor( factory: SavedStateViewModelFactory<ViewModel> ,  state: a0_2 ) : super(
        0
    ) {
        this.factory = factory
        this.state = state
    }

    override fun invoke(): DefinitionParameters {
        // Falls back to empty parameters when the owner has no factory; inserting at index 0 keeps
        // the state ahead of any caller-supplied values.
        return ((  this.factory.owner.factory as (() -> DefinitionParameters)?)?.invoke( ) ?: DefinitionParameters( )) .apply { this.values.add(0, this@ViewModelListInitializer.state) }
    }
}
