/*
 * Shows a full-width, title-less dialog pinned to the bottom of the screen, with a comment field
 * and a send button. The hosting screen sets onSendCommentCallback. On send the text is trimmed,
 * passed to the callback and the field is cleared. If the callback is unset, a send only clears
 * the field.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.GuardedDialogFragment
import ui.binding.DialogWriteCommentBinding

/**
 * Bottom dialog where the user types a comment on a promotion or article. The send button hands
 * the trimmed text to onSendCommentCallback; the screen closes the dialog once the comment is saved.
 */
class WriteCommentDialogFragment : GuardedDialogFragment() {
    /**
     * Set in onCreateView; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: DialogWriteCommentBinding

    @JvmField
    var onSendCommentCallback: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = DialogWriteCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.send.setOnClickListener {
            val text = binding.editComment.text?.toString()?.trim() ?: ""
            // An empty comment is not sent.
            if (text.isNotEmpty()) {
                onSendCommentCallback?.invoke(text)
                binding.editComment.setText("")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-width, content-height size is applied again each time
        // the dialog is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to come before the dialog's content is set, which is why it is done
        // here on the freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }
}
