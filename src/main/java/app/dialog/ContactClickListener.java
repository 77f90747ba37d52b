/*
 * Routes the contact dialog's buttons by action code: 0 closes the dialog, 1 opens the messenger
 * link from a string resource, and any other value opens a mail app for the configured address.
 * Both external paths read their target from resources at click time, so changing the contact data
 * needs no code change.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.DialogFragment;

import com.velvenex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final ContactDialogFragment host;

    @Override
    public final void onClick(View view) {
        int flag = this.action;
        ContactDialogFragment fragment;
        DialogFragment dialog;
        boolean empty;
        switch (flag) {
            case 0:
                dialog = this.host;
                flag = ContactDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismisses without state loss allowance, so calling this after
                // onSaveInstanceState can throw.
                dialog.dismiss();
                break;
            case 1:
                fragment = this.host;
                flag = ContactDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The messenger resource may be empty; that case is skipped silently, so no intent
                // with a blank URI is started.
                Context messengerContext = fragment.requireContext();
                String messenger = fragment.getString(R.string.contact_data_messenger);
                Intrinsics.checkNotNullExpressionValue(messenger, "getString(R.string.contact_data_messenger)");
                empty = false;
                if (messenger.length() == 0) {
                    empty = true;
                }

                if (!empty) {
                    // URLUtil.guessUrl supplies a scheme when the resource holds a bare host, so a
                    // value without one still opens as a web link.
                    messengerContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLUtil.guessUrl(messenger))));
                }
                break;
            default:
                fragment = this.host;
                flag = ContactDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context emailContext = fragment.requireContext();
                String email = fragment.getString(R.string.contact_data_email);
                Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.contact_data_email)");
                // The mailto URI is concatenated without encoding, so the address resource must
                // hold only URI-valid characters. The chooser lets the user pick among the
                // installed handlers.
                emailContext.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + email)), "Open With..."));
        }

    }

    public ContactClickListener(ContactDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

}
