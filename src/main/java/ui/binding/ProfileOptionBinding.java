/*
 * Gives typed access to the views of several small layouts through one mutable holder, filling
 * only the fields that match the layout it was built from. The public bind probes the root for a
 * view unique to each layout and hands off to one private helper. That helper creates the holder
 * with the private constructor and fills the fields one lookup at a time. Widgets that already
 * found their views use the public constructor instead, whose kind argument picks which three
 * fields receive the second to fourth views. Fields that the chosen path does not set stay null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder shared by option rows (layout_profile_option: icon and label), the branch row (adapter_branch), the promotion countdown (widget_time_promotion_countdown), and the review image head and address chat widget, which build it from views they found (kind 1 and 2).
 */
public final class ProfileOptionBinding implements ViewBinding {
    /**
     * Any View type is accepted here, but getRoot casts it to ConstraintLayout, so every path
     * needs a ConstraintLayout root or getRoot throws ClassCastException.
     */
    @NonNull
    private final View rootView;

    /**
     * Set only by the public constructor; objects built through bind keep the default value 0.
     */
    public int kind;
    public CustomTextView icon;
    public CustomTextView label;
    public ConstraintLayout layoutAddress;
    public CustomTextView address;
    public CustomTextView name;
    public ConstraintLayout container;
    public CustomTextView titleText;
    public CustomTextView labelText;
    public CustomTextView brandName;
    public LinearLayoutCompat layout;
    public CustomTextView time;

    /**
     * Used only by the bind helpers, which assign each view field right after its lookup succeeds.
     */
    private ProfileOptionBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Kind 1 (review image head): second is the container, third the icon, fourth the label.
     * Kind 2 (address chat widget): second is the address layout, third the address, fourth the
     * name.
     */
    public ProfileOptionBinding(ConstraintLayout rootView, ConstraintLayout second, CustomTextView third, CustomTextView fourth, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        // Any kind other than 1 takes the address branch, so kind 0 or kind 3 fills layoutAddress,
        // address and name just as kind 2 does.
        if (kind == 1) {
            this.container = second;
            this.icon = third;
            this.label = fourth;
        } else {
            this.layoutAddress = second;
            this.address = third;
            this.name = fourth;
        }
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    private static ProfileOptionBinding bindOption(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break straight to the shared error path below,
        // with id still holding the ID that was not found.
        missingId: {
            ProfileOptionBinding binding = new ProfileOptionBinding(rootView);
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            binding.container = container;
            id = R.id.title_text;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            binding.titleText = titleText;
            id = R.id.label_text;
            CustomTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            binding.labelText = labelText;
            // Reached only when all three lookups succeed; icon, label and the countdown fields
            // stay null on this path.
            return binding;
        }
        // getResourceName turns the numeric ID into its package:id/name form for the message, so a
        // missing title view reports the title_text entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static ProfileOptionBinding bindBranch(@NonNull View rootView) {
        int id;
        missingId: {
            ProfileOptionBinding binding = new ProfileOptionBinding(rootView);
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            binding.container = container;
            id = R.id.brand_name;
            CustomTextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }
            binding.brandName = brandName;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static ProfileOptionBinding bindCountdown(@NonNull View rootView) {
        int id;
        missingId: {
            ProfileOptionBinding binding = new ProfileOptionBinding(rootView);
            // The countdown layout is checked in the order layout, icon, time, and the first
            // absent view decides the error.
            id = R.id.layout;
            LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.icon;
            CustomTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            binding.icon = icon;
            id = R.id.time;
            CustomTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            binding.time = time;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static ProfileOptionBinding bind(@NonNull View rootView) {
        // title_text is probed first, so a root holding both title_text and brand_name binds as an
        // option row; bindOption then also requires container and label_text and throws on
        // whichever is missing first.
        if (ViewBindings.findChildViewById(rootView, R.id.title_text) != null) {
            return bindOption(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.brand_name) != null) {
            return bindBranch(rootView);
        }
        // Every root without title_text or brand_name falls through here, so a view of some other
        // layout fails with an error naming the layout ID, the first one bindCountdown looks for.
        return bindCountdown(rootView);
    }

}
