/*
 * Splash screen exit-animation listener that only asserts the splash view argument is non-null and
 * does nothing else.
 */
package app.splash;

import android.window.SplashScreen;
import android.window.SplashScreenView;

import kotlin.jvm.internal.Intrinsics;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {

    /**
     * One shared instance, since the class holds no state.
     */
    public static final SplashExitListener instance = new SplashExitListener(); 

    @Override
    public final void onSplashScreenExit(SplashScreenView it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
