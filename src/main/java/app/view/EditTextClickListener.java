/*
 * Routes clicks from one CustomEditText to one of four actions, picked by the kind fixed at
 * construction. Kinds 0, 1 and the default forward to optional Kotlin callbacks stored on the edit
 * text, passing its text, nothing, or its inner field's focus state; a callback left null makes
 * the click do nothing. Kind 2 flips a checked text view and switches the inner field between
 * plain and masked text.
 */
package app.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler shared by {@link CustomEditText}; {@code kind} selects the action:
 * 0 end-of-text click, 1 item click, 2 password visibility toggle, otherwise focus report.
 */
public final class EditTextClickListener implements View.OnClickListener {
   public final int kind;
   public final CustomEditText editText;

   public EditTextClickListener(CustomEditText editText, int kind) {
      this.kind = kind;
      this.editText = editText;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         CustomEditText editText = this.editText;
         // Callbacks are read at click time, so ones assigned after this listener was attached
         // still run.
         Function1<String, Unit> listener = editText.onTextEndClickListener;
         if (listener != null) {
            listener.invoke(editText.getText());
         }

         return;
      }
      case 1: {
         CustomEditText editText = this.editText;
         Function0<Unit> listener = editText.onItemClickListener;
         if (listener != null) {
            listener.invoke();
         }

         return;
      }
      case 2: {
         CustomEditText editText = this.editText;
         int selectionStart = ((CustomEditTextMain)editText.binding.editText).getSelectionStart();
         int selectionEnd = ((CustomEditTextMain)editText.binding.editText).getSelectionEnd();
         ((AppCompatCheckedTextView)editText.binding.drawableEnd).toggle();
         // Checked means visible: a null transformation method shows the raw text and the label
         // takes the first string; unchecked restores masking with the second string.
         if (((AppCompatCheckedTextView)editText.binding.drawableEnd).isChecked()) {
            ((CustomEditTextMain)editText.binding.editText).setTransformationMethod(null);
            ((AppCompatCheckedTextView)editText.binding.drawableEnd).setText(editText.getContext().getString(R.string.untitled_viewfill));
         } else {
            ((CustomEditTextMain)editText.binding.editText).setTransformationMethod(new PasswordTransformationMethod());
            ((AppCompatCheckedTextView)editText.binding.drawableEnd).setText(editText.getContext().getString(R.string.untitled_viewoutline));
         }

         // Restore the cursor/selection lost when the transformation method changes.
         ((CustomEditTextMain)editText.binding.editText).setSelection(selectionStart, selectionEnd);
         return;
      }
      default: {
         CustomEditText editText = this.editText;
         Function1<Boolean, Unit> listener = editText.onFocusChangeListener;
         if (listener != null) {
            // Reports the inner field's focus as it stands at click time.
            listener.invoke(((CustomEditTextMain)editText.binding.editText).hasFocus());
         }

         return;
      }
      }
   }
}
