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

import checks.Checks;

/**
 * One observer class serves several live data sources. Each type must match its source, because
 * every case casts t to that source's value type.
 */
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
            case 0: Checks.requireParameterNotNull(this.activity, "this$0");
                    // A value of another type throws ClassCastException here. The values in cases
                    // 0 and 1 are only cast, never read.
                    t = (MemberModel)t;
                    this.activity.routeFromIntent();
                    break;
            case 1: Checks.requireParameterNotNull(this.activity, "this$0");
                    t = (Boolean)t;
                    this.activity.logoutAndGoToLogin();
                    break;
            case 2: SplashScreenActivity.handlePersistentUser(this.activity, (PersistentUser)t);
                    break;
            case 3: SplashScreenActivity.routeByLoginState(this.activity, (String)t);
                    break;
            case 4: Checks.requireParameterNotNull(this.activity, "this$0");
                    t = (ErrorModel)t;
                    // Error code "-1" shows a dialog whose center button is wired to
                    // SplashScreenAction. Any other code, including a null code, goes to
                    // showError.
                    if(Checks.areEqual(((ErrorModel)t).getCode(), "-1")) {
                        InfoDialogFragment.Factory factory = InfoDialogFragment.Companion;
                        String title = activity.getString(R.string.untitled_wrong_fill);
                        Checks.requireValueNotNull(title, "getString(R.string.untitled_wrong_fill)");
                        String ok = this.activity.getString(R.string.ok);
                        Checks.requireValueNotNull(ok, "getString(R.string.ok)");
                        InfoDialogFragment dialog = InfoDialogFragment.Factory.createWithDefaults(factory, title, ((ErrorModel)t).getMsg(), "", (String)null, ok, 0L, 40);
                        dialog.centerListener = (new SplashScreenAction(this.activity));
                        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                        Checks.requireValueNotNull(fragmentManager, "supportFragmentManager");
                        dialog.show(fragmentManager, "tag_error");
                    } else {
                        this.activity.showError((ErrorModel)t);
                    }
                    break;
            case 5: SplashScreenActivity.checkAppVersion(this.activity, (ConfigAppModel)t);
                    break;
            // An unlisted type is treated as an error result. A null t fails this check before
            // showError runs.
            default: Checks.requireParameterNotNull(this.activity, "this$0");
                    Checks.requireValueNotNull((Object)t, "result");
                    this.activity.showError((ErrorModel)t);
                    break;
        }
    }
}
