/*
 * One click-listener class serves several MainTestActivity views, and the type given at
 * construction chooses the action. Type 0 opens the open-source licences screen from Play
 * services. Types 1 to 3 pass shareBtn, shareBtn2 or shareBtn3 from the activity's binding to
 * bindTestShareModel, and any other type passes shareBtn4.
 */
package app.maintest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.velvenex.android.module.test.MainTestActivity;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

public final class MainTestClickListener implements View.OnClickListener {
    /**
     * This is fixed per instance. Negative values and values above 3 all fall through to the
     * shareBtn4 branch.
     */
    public final int type;
    public final MainTestActivity activity;

    public MainTestClickListener(MainTestActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final Activity this_ = activity;
                // The activity is both the Intent's context and the caller that starts it.
                this_.startActivity(new Intent(this_, OssLicensesMenuActivity.class));
                return;
            }
            case 1: {
                final MainTestActivity this_2 = activity;
                final ShareViewWidget shareBtn = this_2.getBinding().shareBtn;
                this_2.bindTestShareModel(shareBtn);
                return;
            }
            case 2: {
                final MainTestActivity this_3 = activity;
                final ShareViewWidget shareBtn2 = this_3.getBinding().shareBtn2;
                this_3.bindTestShareModel(shareBtn2);
                return;
            }
            case 3: {
                final MainTestActivity this_4 = activity;
                final ShareViewWidget shareBtn3 = this_4.getBinding().shareBtn3;
                this_4.bindTestShareModel(shareBtn3);
                return;
            }
            // This branch is reached for type 4 and for every value not matched above, so type 7
            // also binds shareBtn4.
            default: {
                final MainTestActivity this_5 = activity;
                final ShareViewWidget shareBtn4 = this_5.getBinding().shareBtn4;
                this_5.bindTestShareModel(shareBtn4);
            }
        }
    }
}
