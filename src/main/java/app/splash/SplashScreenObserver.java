/*
 * One Observer class serves several LiveData streams of SplashScreenActivity, and a type fixed at
 * construction chooses how an emitted value is handled. Types 0 and 1 ignore the value's contents
 * and trigger routing or logout. Types 2, 3 and 5 hand the value to static helpers on the
 * activity. Type 4 and any other type treat the value as an ErrorModel. Only an error whose code
 * is "-1" opens a dialog; every other error goes to showError.
 */
package app.splash;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.auth.login.PersistentUser;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.config.ConfigAppModel;
import com.velvenex.android.model.user.MemberModel;
import com.velvenex.android.module.splashScreen.SplashScreenActivity;

import app.dialog.InfoDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreenObserver implements Observer {

    // Selects which live data value this observer handles.
    public final int type;
    public final SplashScreenActivity activity;

    public SplashScreenObserver(SplashScreenActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public void onChanged(Object t) {
        switch(this.type) {
            case 0: Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // The cast only checks the runtime type and throws ClassCastException for a
                    // non-null value of another type; the value is not used after it.
                    t = (MemberModel)t;
                    this.activity.routeFromIntent();
                    break;
            case 1: Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    t = (Boolean)t;
                    this.activity.logoutAndGoToLogin();
                    break;
            case 2: SplashScreenActivity.handleVerifyResult(this.activity, (PersistentUser)t);
                    break;
            case 3: SplashScreenActivity.routeByLoginState(this.activity, (String)t);
                    break;
            case 4: Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    t = (ErrorModel)t;
                    // areEqual tolerates null, so an error with a null code goes to showError.
                    if(Intrinsics.areEqual(((ErrorModel)t).getCode(), "-1")) {
                        InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                        String title = activity.getString(R.string.untitled_wrong_fill);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.untitled_wrong_fill)");
                        String ok = this.activity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
                        InfoDialogFragment dialog = factory.create(title, ((ErrorModel)t).getMsg(), "", null, ok, -1L);
                        // The centre button's action is a SplashScreenAction bound to this
                        // activity.
                        dialog.setCenterListener(new SplashScreenAction(this.activity));
                        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        // Shown on the activity's support fragment manager under the tag
                        // "tag_error".
                        dialog.show(fragmentManager, "tag_error");
                    } else {
                        this.activity.showError((ErrorModel)t);
                    }
                    break;
            case 5: SplashScreenActivity.checkAppVersion(this.activity, (ConfigAppModel)t);
                    break;
            default: Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // Throws if the emitted value is null, before the cast and the showError call.
                    Intrinsics.checkNotNullExpressionValue((Object)t, "result");
                    this.activity.showError((ErrorModel)t);
                    break;
        }
    }
}
