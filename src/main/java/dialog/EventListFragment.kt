/*
 * Title and choices travel as arguments, are read in onCreate and written back on save, so the
 * dialog rebuilds them after recreation. onViewCreated turns each choice into a radio button that
 * carries it as its tag. Confirm dismisses the dialog before passing the checked choice on.
 * listener is not kept in the bundle, so it holds only what the caller set on this instance.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.RadioButton
import app.auth2.DialogMainBinding
import app.base.GuardedDialogFragment
import app.ui.widget.gone
import app.ui.widget.show
import com.velvenex.android.model.view.RadioButtonModel

/**
 * Non-cancelable single-choice question (the member's gender or age range); confirm enables once
 * an answer is picked and hands it to listener.
 */
class EventListFragment : GuardedDialogFragment() {

    companion object {
        const val KEY_TITLE = "key_title"
        const val KEY_LIST = "key_list"

        fun newInstance(title: String, items: ArrayList<RadioButtonModel>): EventListFragment {
            return EventListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putParcelableArrayList(KEY_LIST, items)
                }
            }
        }
    }

    private lateinit var binding: DialogMainBinding
    var listener: ((RadioButtonModel) -> Unit)? = null

    private var title = ""
    private var items: List<RadioButtonModel> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state, written under the same keys, wins over the arguments; a missing list
        // becomes empty, which gives a dialog with no choices.
        val bundle = savedInstanceState ?: requireArguments()
        title = bundle.getString(KEY_TITLE, "")
        items = bundle.getParcelableArrayList<RadioButtonModel>(KEY_LIST) ?: listOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMainBinding.inflateBrandTag(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The width is set in onResume, after the window exists; on a 1080 px wide screen the
        // dialog is 972 px wide.
        val dialogWidth = (0.90 * resources.displayMetrics.widthPixels).toInt()
        dialog?.window?.setLayout(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, title)
        outState.putParcelableArrayList(KEY_LIST, ArrayList(items))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recycleView.gone()
        binding.radioGroup.show()
        binding.title.show()
        binding.title.text = title
        binding.confirmButton.isEnabled = false
        // Cleared first so that a recreated view does not add the buttons twice.
        binding.radioGroup.removeAllViews()
        // Each radio button carries its answer as the tag.
        for (item in items) {
            val radioButton = RadioButton(requireContext())
            // Fresh ids let the group track the checked button and let confirm find it by id.
            radioButton.id = View.generateViewId()
            radioButton.tag = item
            radioButton.text = item.text
            binding.radioGroup.addView(radioButton)
        }
        // A radio group cannot be unchecked by tapping, so confirm stays enabled once anything is
        // picked.
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> binding.confirmButton.isEnabled = true }
        binding.imgClose.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val checked = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId)
            dismiss()
            (checked?.tag as? RadioButtonModel)?.let { listener?.invoke(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title bar is turned off here, before any content view is set, as requestFeature
        // requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Both the dialog and the fragment are made non-cancelable, so back presses and outside
        // taps leave it open.
        isCancelable = false
        return dialog
    }
}
