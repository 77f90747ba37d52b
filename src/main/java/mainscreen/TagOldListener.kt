/*
 * The chosen id goes to the repository as text, in a coroutine on the view model's scope, so
 * invoke returns before the save completes.
 */
package mainscreen

import com.velvenex.android.model.view.RadioButtonModel
import com.velvenex.android.module.main.MainActivity
import dialog.EventListFragment
import kotlinx.coroutines.launch

/**
 * Confirm action of the age question: the chosen key is saved for the member.
 */
class TagOldListener(
    private val dialog: EventListFragment,
    private val activity: MainActivity,
) : (RadioButtonModel) -> Unit {
    override fun invoke(selected: RadioButtonModel) {
        val viewModel = activity.mainViewModel
        viewModel.scope.launch { viewModel.repository.tagUserAge(selected.id.toString()) }
    }
}
