/*
 * Binds a layout that has no required children, so the binding only wraps its root
 * ConstraintLayout.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.R;

@SuppressLint("NonConstantResourceId")
public final class SplashScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public SplashScreenBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash_screen, null, false);
        return bind(root);
    }

    @NonNull
    public static SplashScreenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SplashScreenBinding((ConstraintLayout) rootView);
    }
}
