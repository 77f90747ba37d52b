/*
 * Relays focus changes in one of two ways chosen by the constructor used: with the chat activity,
 * gaining focus closes the extra-actions panel, and with a CustomEditText the change is forwarded
 * to that view's optional Kotlin focus callback.
 */
package app.chat.listener;

import android.view.View;

import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;
import com.velvenex.android.utility.customview.view.CustomEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatDetailFocusListener implements View.OnFocusChangeListener {
   public final int variant;
   public final Object target;

   public ChatDetailFocusListener(ChatDetailActivity activity) {
      this.variant = 0;
      this.target = activity;
   }

   public ChatDetailFocusListener(CustomEditText editText) {
      this.variant = 1;
      this.target = editText;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch(this.variant) {
      case 0:
         ChatDetailActivity activity = (ChatDetailActivity)this.target;
         if (hasFocus) {
            activity.hideAddOther();
         }
         break;
      default:
         CustomEditText editText = (CustomEditText)this.target;
         // A null callback means none was set, and the change is dropped.
         Function1<Boolean, Unit> listener = editText.onFocusChangeListener;
         if (listener != null) {
            listener.invoke(hasFocus);
         }
      }

   }
}
