/*
 * Holds the views of two different layouts, the share dialog and the event-form shopper row, in
 * one type whose fields cover both. inflate always builds the share dialog. bind inspects a given
 * view for a facebook descendant and routes it to the matching private binder. Each binder creates
 * an empty holder and fills only its own layout's fields in lookup order, so the other layout's
 * fields stay null and callers must know which layout they hold. Any absent required view aborts
 * with a NullPointerException naming that view's resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder for the share dialog (layout dialog_share) and the event-form shopper row (adapter_event_form_item).
 */
public final class CouponShareBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The share-dialog fields, layoutLike through close, are set only by bindShareDialog and stay
     * null on a holder from bindEventFormItem.
     */
    public LinearLayoutCompat layoutLike;
    public AppCompatCheckedTextView checkLike;
    public CustomTextView textLike;
    public AppCompatCheckedTextView like;
    public CustomTextView likeLabel;
    public LinearLayoutCompat layoutBookmark;
    public AppCompatCheckedTextView checkBookmark;
    public CustomTextView textBookmark;
    public View view;
    public ShareSocialItemBinding facebook;
    public ShareSocialItemBinding twitter;
    public ShareSocialItemBinding line;
    public ShareSocialItemBinding link;
    public View view2;
    public CustomTextView buttonCancel;
    public CustomTextView close;
    /**
     * The event-form fields, title through check, are set only by bindEventFormItem and stay null
     * on a share-dialog holder.
     */
    public CustomTextView title;
    public CustomTextView subtitle;
    public ConstraintLayout layoutShopper;
    public ConstraintLayout layout;
    public CustomImageView img;
    public CustomImageView imgBadgeProfile;
    public CustomTextView name;
    public CustomTextView des;
    public CustomTextView order;
    public CustomTextView chat;
    public CustomTextView star;
    public LinearLayoutCompat layoutCheck;
    public View check;

    private CouponShareBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Both layouts share this getter, so both roots must be ConstraintLayouts. No binder
        // checks this, so the cast here is where another root type throws ClassCastException.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static CouponShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent, when given, only supply LayoutParams.
        // Attaching is done by hand below, and passing true with a null parent throws at
        // parent.addView.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This goes straight to the share-dialog binder and skips the facebook test in bind, since
        // the layout is already known.
        return bindShareDialog(root);
    }

    @NonNull
    private static CouponShareBinding bindShareDialog(@NonNull View rootView) {
        int id;
        // The holder is created before the first lookup, so its fields fill one by one, and a
        // break here discards a half-filled holder.
        missingId: {
            CouponShareBinding binding = new CouponShareBinding(rootView);
            id = R.id.layout_like;
            LinearLayoutCompat layoutLike = ViewBindings.findChildViewById(rootView, id);
            if (layoutLike == null) {
                break missingId;
            }
            binding.layoutLike = layoutLike;
            id = R.id.check_like;
            AppCompatCheckedTextView checkLike = ViewBindings.findChildViewById(rootView, id);
            if (checkLike == null) {
                break missingId;
            }
            binding.checkLike = checkLike;
            id = R.id.text_like;
            CustomTextView textLike = ViewBindings.findChildViewById(rootView, id);
            if (textLike == null) {
                break missingId;
            }
            binding.textLike = textLike;
            id = R.id.like;
            AppCompatCheckedTextView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }
            binding.like = like;
            id = R.id.like_label;
            CustomTextView likeLabel = ViewBindings.findChildViewById(rootView, id);
            if (likeLabel == null) {
                break missingId;
            }
            binding.likeLabel = likeLabel;
            id = R.id.layout_bookmark;
            LinearLayoutCompat layoutBookmark = ViewBindings.findChildViewById(rootView, id);
            if (layoutBookmark == null) {
                break missingId;
            }
            binding.layoutBookmark = layoutBookmark;
            id = R.id.check_bookmark;
            AppCompatCheckedTextView checkBookmark = ViewBindings.findChildViewById(rootView, id);
            if (checkBookmark == null) {
                break missingId;
            }
            binding.checkBookmark = checkBookmark;
            id = R.id.text_bookmark;
            CustomTextView textBookmark = ViewBindings.findChildViewById(rootView, id);
            if (textBookmark == null) {
                break missingId;
            }
            binding.textBookmark = textBookmark;
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            binding.view = view;
            id = R.id.facebook;
            View facebookView = ViewBindings.findChildViewById(rootView, id);
            if (facebookView == null) {
                break missingId;
            }
            // Each of the facebook, twitter, line and link entries is looked up as a plain View
            // and then wrapped by ShareSocialItemBinding.bind. The null test covers only that
            // outer view.
            binding.facebook = ShareSocialItemBinding.bind(facebookView);
            id = R.id.twitter;
            View twitterView = ViewBindings.findChildViewById(rootView, id);
            if (twitterView == null) {
                break missingId;
            }
            binding.twitter = ShareSocialItemBinding.bind(twitterView);
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }
            binding.line = ShareSocialItemBinding.bind(lineView);
            id = R.id.link;
            View linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }
            binding.link = ShareSocialItemBinding.bind(linkView);
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            binding.view2 = view2;
            id = R.id.button_cancel;
            CustomTextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            binding.buttonCancel = buttonCancel;
            id = R.id.close;
            CustomTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            binding.close = close;
            // This is reached only after all 16 lookups succeed: 12 direct views and 4 wrapped
            // share items.
            return binding;
        }
        // id still holds the lookup that failed, so getResourceName gives its full name in
        // package:type/entry form. For example, a dialog lacking button_cancel yields a message
        // ending in id/button_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static CouponShareBinding bindEventFormItem(@NonNull View rootView) {
        int id;
        missingId: {
            CouponShareBinding binding = new CouponShareBinding(rootView);
            // There are thirteen required lookups in layout order, title first and check last. The
            // first one that is absent decides the error message.
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.subtitle;
            CustomTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            binding.subtitle = subtitle;
            id = R.id.layout_shopper;
            ConstraintLayout layoutShopper = ViewBindings.findChildViewById(rootView, id);
            if (layoutShopper == null) {
                break missingId;
            }
            binding.layoutShopper = layoutShopper;
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.img_badge_profile;
            CustomImageView imgBadgeProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgBadgeProfile == null) {
                break missingId;
            }
            binding.imgBadgeProfile = imgBadgeProfile;
            id = R.id.name;
            CustomTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            binding.name = name;
            id = R.id.des;
            CustomTextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }
            binding.des = des;
            id = R.id.order;
            CustomTextView order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
                break missingId;
            }
            binding.order = order;
            id = R.id.chat;
            CustomTextView chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }
            binding.chat = chat;
            id = R.id.star;
            CustomTextView star = ViewBindings.findChildViewById(rootView, id);
            if (star == null) {
                break missingId;
            }
            binding.star = star;
            id = R.id.layout_check;
            LinearLayoutCompat layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }
            binding.layoutCheck = layoutCheck;
            // check is typed as a plain View, so any widget with this id satisfies the lookup.
            id = R.id.check;
            View check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            binding.check = check;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static CouponShareBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, so a facebook
        // view anywhere below the root selects the share dialog. Its presence alone decides; the
        // other share-dialog views are checked afterwards by bindShareDialog.
        if (ViewBindings.findChildViewById(rootView, R.id.facebook) != null) {
            return bindShareDialog(rootView);
        }
        // Any view without a facebook descendant lands here, including one from neither layout,
        // which then fails at its first absent view, title.
        return bindEventFormItem(rootView);
    }

}
