package app.base

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Bỏ qua `show()` khi fragment đã save state.
 */
open class GuardedDialogFragment : AppCompatDialogFragment() {
    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after state is saved would make the commit throw, so the call is dropped
        // silently and no dialog appears.
        if (isStateSaved) return
        super.show(manager, tag)
    }
}
