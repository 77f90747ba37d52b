/*
 * Wraps one inflated comment row and exposes its avatar, name, date, comment and like children as
 * fields. inflate builds the row from the adapter_comment_item layout and passes it to bind. bind
 * looks each child up by id in a fixed order and stores it. The first id that is not found ends
 * the lookup and is reported in a NullPointerException. getRoot casts the stored view, so the
 * layout's root has to be a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One comment row (adapter_comment_item).
 */
public final class AdapterCommentItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * These fields are public and not final; they stay null until bind assigns them, and callers
     * can overwrite them afterwards.
     */
    public CircleImageView avatar;
    public CustomTextView name;
    public CustomTextView date;
    public CustomTextView comment;
    public CustomTextView like;

    private AdapterCommentItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static AdapterCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from
        // parent, while attaching is done by hand below.
        View root = inflater.inflate(R.layout.adapter_comment_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommentItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and falls to the error path, with id
        // still holding the id that was not found.
        missingId: {
            AdapterCommentItemBinding binding = new AdapterCommentItemBinding(rootView);
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            binding.avatar = avatar;
            id = R.id.name;
            CustomTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            binding.name = name;
            id = R.id.date;
            CustomTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            binding.date = date;
            id = R.id.comment;
            CustomTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }
            binding.comment = comment;
            id = R.id.like;
            CustomTextView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }
            binding.like = like;
            return binding;
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
