/*
 * Holds the root and two inner views for one of three widget layouts, and the constructor's root
 * type decides which pair of fields is set. Every field the chosen constructor does not set stays
 * null. All inner fields are typed View, so callers must cast them to use them as text or image
 * views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the reply, reward-menu and search-bar widgets, each built from views the widget found.
 */
public final class RewardMenuBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public View commentView;
    public View peopleImageView;
    public View imageView;
    public View textView;
    public View icSearch;
    public View tvPromotion;

    /**
     * Sets only the root and leaves every view field null.
     */
    private RewardMenuBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public RewardMenuBinding(ConstraintLayout rootView, CustomTextView commentView, CircleImageView peopleImageView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.peopleImageView = peopleImageView;
    }

    public RewardMenuBinding(LinearLayoutCompat rootView, CustomImageView imageView, CustomTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public RewardMenuBinding(RelativeLayout rootView, CustomTextView icSearch, CustomTextView tvPromotion) {
        this.rootView = rootView;
        this.icSearch = icSearch;
        this.tvPromotion = tvPromotion;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is returned as a plain View, so this works for any of the three root types
        // without a failing cast.
        return (View) rootView;
    }

}
