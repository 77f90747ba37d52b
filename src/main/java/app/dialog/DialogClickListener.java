/*
 * Handles the notification-help dialog's buttons: action 0 closes it, and any other value runs the
 * optional confirm callback and then closes it.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationHelpDialogFragment host;

    @Override
    public final void onClick(View view) {
        int flag = this.action;
        switch (flag) {
            default: {
                NotificationHelpDialogFragment fragment = this.host;
                flag = NotificationHelpDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callback runs before dismiss, so it executes while the fragment is still
                // attached; a null callback just closes the dialog.
                Function0<Unit> callback = fragment.onConfirmCallback;
                if (callback != null) {
                    callback.invoke();
                }
                fragment.dismiss();
                break;
            }
            case 0: {
                DialogFragment dialog = this.host;
                flag = NotificationHelpDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismiss is skipped when no Dialog exists, so a close tap at that moment does
                // nothing.
                if (dialog.getDialog() != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    public DialogClickListener(NotificationHelpDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

}
