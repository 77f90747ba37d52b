package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds just the root view of its layout, set once at construction.
 */
@SuppressLint("NonConstantResourceId")
public final class SplashScreenBinding {
    @NonNull
    public final ConstraintLayout root;

    public SplashScreenBinding(
            @NonNull ConstraintLayout rootView
    ) {
        this.root = rootView;
    }
}
