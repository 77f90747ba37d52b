/*
 * Forwards a tap on one of the info dialog's three buttons to the matching listener the fragment
 * exposes: action 0 is the centre button, 1 the left, and any other value the right. Each listener
 * is optional, and a missing one makes the tap do nothing. The dialog is not dismissed here, so
 * closing it is left to the listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionsClickListener implements View.OnClickListener {
    public final int action;
    public final InfoDialogFragment host;

    @Override
    public final void onClick(View view) {
        int flag = this.action;
        InfoDialogFragment fragment;
        InfoDialogFragment.Factory companion;
        Function0<Unit> callback;
        // Listeners are fetched at click time, so one assigned after this object was built still
        // fires.
        switch (flag) {
            case 0:
                fragment = this.host;
                companion = InfoDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                callback = fragment.getCenterListener();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 1:
                fragment = this.host;
                companion = InfoDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                callback = fragment.getLeftListener();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                fragment = this.host;
                companion = InfoDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                callback = fragment.getRightListener();
                if (callback != null) {
                    callback.invoke();
                }
        }

    }

    public OptionsClickListener(InfoDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

}
