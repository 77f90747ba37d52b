/*
 * Dialog that lets the user choose brands from a three-column grid and passes them to onConfirm.
 * It reads the title and list from its arguments, or from saved state after recreation. The
 * adapter toggles select on those same objects, so saving the list also keeps the user's choices.
 * Confirm is enabled only once at least three brands are selected, and the dialog closes only
 * through the close or confirm buttons.
 */
package brand.picker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.auth2.DialogMainBinding
import app.base.GuardedDialogFragment
import app.ui.widget.gone
import app.ui.widget.show
import com.velvenex.android.model.view.CheckBoxModel

class BrandTagDialogFragment : GuardedDialogFragment() {

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_LIST = "key_list"
    }

    private lateinit var binding: DialogMainBinding
    var onConfirm: ((List<CheckBoxModel>) -> Unit)? = null

    private var adapter: BrandTagAdapter? = null
    private var title = ""
    private var selectedItems: List<CheckBoxModel> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read only on first creation; after recreation the saved copy is used,
        // because it holds the toggled flags.
        if (savedInstanceState == null) {
            requireArguments().let { bundle ->
                title = bundle.getString(KEY_TITLE, "")
                selectedItems = bundle.getParcelableArrayList<CheckBoxModel>(KEY_LIST)
                    ?.toMutableList() ?: mutableListOf()
            }
        } else {
            savedInstanceState.also { bundle ->
                title = bundle.getString(KEY_TITLE, "")
                selectedItems = bundle.getParcelableArrayList<CheckBoxModel>(KEY_LIST)
                    ?.toMutableList()
                    ?: mutableListOf()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views binding
        binding = DialogMainBinding.inflateBrandTag(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        // Width is 90% of the screen, for example 0.90 × 1080 px = 972 px, and the height wraps
        // the content.
        val dialogWidth = (0.90 * displayMetrics.widthPixels).toInt()
        dialog?.window?.setLayout(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            KEY_TITLE, title
        )
        // The list holds the same objects the adapter edits, so their current select flags are
        // written out.
        outState.putParcelableArrayList(KEY_LIST, ArrayList(selectedItems))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.radioGroup.gone()
        binding.recycleView.show()
        // Confirm stays off until a tap reports a selection.
        binding.confirmButton.isEnabled = false
        // Keeps the existing adapter when only the view is rebuilt, so its listener and data stay
        // the same.
        if (adapter == null) {
            adapter = BrandTagAdapter(
                data = selectedItems, title
            ).also {
                it.onSelectionChanged = { value, _ ->
                    binding.confirmButton.isEnabled = value.size >= 3
                }
            }
        }

        binding.recycleView.apply {
            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            // Makes the header span the whole row of this three-column grid.
            gridLayoutManager.spanSizeLookup = BrandTagSpanSizeLookup()
            layoutManager = gridLayoutManager
            layoutManager = gridLayoutManager
            adapter = this@BrandTagDialogFragment.adapter
        }
        binding.title.gone()
        binding.imgClose.setOnClickListener { dismiss() }

        binding.confirmButton.setOnClickListener {
            dismiss()
            // Reads the selection from the adapter after dismissing and hands it to onConfirm when
            // a listener is set.
            adapter?.getSelectedItems()?.let { it1 -> onConfirm?.invoke(it1) }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        // Back presses and outside touches do not close the dialog; setting isCancelable keeps
        // this when the fragment re-creates its dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }


}
