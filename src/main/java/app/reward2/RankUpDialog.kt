/*
 * Non-cancelable dialog that announces a new reward rank. The rank string comes from the arguments
 * on first creation and from saved state after recreation, and it is written back on save.
 * onCreateView inflates the layout, binds the required child views by hand into AdsListBinding and
 * fails if any is absent. onViewCreated then picks the icon and formatted description for the
 * rank, while onCreateDialog and onResume style and size the window.
 */
package app.reward2

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.GuardedDialogFragment
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import databinding.AdsListBinding
import androidx.viewbinding.ViewBindings
import app.listener.CloseClickListener

class RankUpDialog : GuardedDialogFragment() {

    /**
     * lateinit; assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: AdsListBinding
    /**
     * Empty until onCreate runs; an empty or unknown value matches no branch in onViewCreated, so
     * the layout's own image and text stay.
     */
    var rank: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; after recreation
        // the bundle filled by onSaveInstanceState is used instead, and a missing key yields "".
        rank = if (savedInstanceState == null) {
            requireArguments().getString("key_rank", "")
        } else {
            savedInstanceState.getString("key_rank", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_reward_rank_up, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.close
        // missingId is advanced before each lookup, so after a null result it still holds that
        // view's id; for example, if close is found but des is not, it is R.id.des.
        val close: CustomTextView? = ViewBindings.findChildViewById(view, R.id.close)
        if (close != null) {
            missingId = R.id.des
            val des: CustomTextView? = ViewBindings.findChildViewById(view, R.id.des)
            if (des != null) {
                missingId = R.id.img
                val img: CustomImageView? = ViewBindings.findChildViewById(view, R.id.img)
                if (img != null) {
                    missingId = R.id.layout_content
                    val layoutContent: LinearLayoutCompat? =
                        ViewBindings.findChildViewById(view, R.id.layout_content)
                    if (layoutContent != null) {
                        missingId = R.id.title
                        val title: CustomTextView? = ViewBindings.findChildViewById(view, R.id.title)
                        if (title != null) {
                            // The cast requires the layout's root to be a ConstraintLayout and
                            // throws ClassCastException otherwise.
                            binding = AdsListBinding(view as ConstraintLayout, close, des, img, layoutContent, title)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Example: a 1080 px wide screen gives 972.0, and toInt truncates it to 972; height
        // follows the content.
        val width: Int = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the rank so that onCreate can restore it when the fragment is recreated.
        outState.putString("key_rank", rank)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Example: "Gold" sets the gold icon and fills the description template with the gold rank
        // label; String.format uses the default locale.
        when (rank) {
            "Silver" -> {
                binding.img.setImageResource(R.drawable.ic_reward_rank_silver)
                binding.des.setText(
                    String.format(
                        getString(R.string.reward_rank_up_dialog_des),
                        getString(R.string.reward_rank_silver),
                    )
                )
            }
            "Gold" -> {
                binding.img.setImageResource(R.drawable.ic_reward_rank_gold)
                binding.des.setText(
                    String.format(
                        getString(R.string.reward_rank_up_dialog_des),
                        getString(R.string.reward_rank_gold)
                    )
                )
            }
            "Platinum" -> {
                binding.img.setImageResource(R.drawable.ic_reward_rank_platinum)
                binding.des.setText(
                    String.format(
                        getString(R.string.reward_rank_up_dialog_des),
                        getString(R.string.reward_rank_platinum)
                    )
                )
            }
            "Bronze" -> {
                binding.img.setImageResource(R.drawable.ic_reward_rank_bronze)
                binding.des.setText(
                    String.format(
                        getString(R.string.reward_rank_up_dialog_des),
                        getString(R.string.reward_rank_bronze)
                    )
                )
            }
        }
        // Attached whatever the rank is, including unmatched values.
        binding.close.setOnClickListener(CloseClickListener(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before the dialog gets its content, so this is
            // done while the dialog is being built.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Transparent so that only the inflated layout's own background shows around the
            // content.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.CENTER)
            // Back presses and outside touches no longer dismiss the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The fragment flag is set too, because DialogFragment later applies its own
            // cancelable flag to the dialog and would otherwise undo the dialog-level calls.
            this@RankUpDialog.isCancelable = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
