/*
 * Click handler for the brand selection screen: kind 0 clears the search field, and any other kind
 * passes the click to the activity's handleSubmit.
 */
package app.auth;

import android.text.Editable;
import android.view.View;

import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectBrandClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectBrandAfterLoginActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    SelectBrandAfterLoginActivity activity = this.activity;
                    int state = SelectBrandAfterLoginActivity.INITIAL_STATE;


                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Editable text = activity.getBinding().searchEdit.getText();
                    // getText can return null, so the clear is guarded.
                    if (text != null) {
                        text.clear();
                    }
                    return;
                }
            default:
                // The clicked view is forwarded unchanged.
                activity.handleSubmit(view);
                return;
        }
    }

    public SelectBrandClickListener(SelectBrandAfterLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
