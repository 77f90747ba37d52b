/*
 * Holds the views of several different layouts in one mutable class. inflate always binds the
 * adapter_chat_select_product row, while bind inspects a given view and picks one of three private
 * binders by which distinguishing child it contains. Each binder creates an instance with only the
 * root set and fills just the fields its layout has. It leaves the rest null and throws
 * NullPointerException naming the first absent id. The public ten-argument constructor does no
 * lookups and takes views the caller already found, so a caller must know how an instance was
 * built before reading a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.SystemUISpaceView;
import com.velvenex.android.utility.customview.badge.BadgeView;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder shared by the chat product row (adapter_chat_select_product), the reward card (widget_reward_card), the discount tag (widget_discount_tag) and the shopper-events tab, which builds it from views it found.
 */
public final class AdapterChatSelectProductBinding implements ViewBinding {
    /**
     * Typed as View because the root differs by layout. getRoot() casts it to ConstraintLayout on
     * every call.
     */
    @NonNull
    private final View rootView;

    /**
     * These public fields are mutable and carry no annotations. Each is non-null only when the
     * path that built the instance sets it. These first nine are set only by the public
     * constructor, so a binding made by bind leaves them null.
     */
    public BadgeView chat;
    public EmptyView empty;
    public CustomTextView icLogo;
    public CustomLoading loading;
    public ProgressBar loadingBottom;
    public RecyclerView recycleViewEvent;
    public SystemUISpaceView statusMock;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ConstraintLayout toolbar;
    /**
     * Product-row fields, filled by bindProduct. bindRewardCard also fills layout, and
     * bindDiscountTag also fills img.
     */
    public ConstraintLayout layout;
    public CustomImageView img;
    public CustomTextView title;
    public CustomTextView price;
    public CustomTextView betweenPrice;
    public CustomTextView fullPrice;
    public CheckBox check;
    /**
     * Reward-card fields, filled only by bindRewardCard.
     */
    public View widgetRewardCardStarBg;
    public CustomImageView widgetRewardCardStar;
    public CustomTextView widgetRewardCardName;
    public CustomTextView widgetRewardCardPoint;
    public LinearProgressIndicator widgetRewardCardProgress;
    public CustomTextView widgetRewardCardDes;
    public CustomTextView widgetRewardCardNextRank;
    public CustomTextView widgetRewardCardMore;
    /**
     * Discount-tag fields, filled only by bindDiscountTag.
     */
    public CustomImageView customImageView;
    public CustomTextView discountText;
    public CustomTextView percentText;
    public CustomImageView tagRank;
    public CustomTextView textRank;
    public CustomTextView sale;
    public CustomImageView tagFestival;

    /**
     * Leaves every view field null. The bind helpers fill them one by one after construction.
     */
    private AdapterChatSelectProductBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Takes views the caller has already found and checks none of them for null. The product,
     * reward-card and discount-tag fields all stay null.
     */
    public AdapterChatSelectProductBinding(ConstraintLayout rootView, BadgeView chat, EmptyView empty, CustomTextView icLogo, CustomLoading loading, ProgressBar loadingBottom, RecyclerView recycleViewEvent, SystemUISpaceView statusMock, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.chat = chat;
        this.empty = empty;
        this.icLogo = icLogo;
        this.loading = loading;
        this.loadingBottom = loadingBottom;
        this.recycleViewEvent = recycleViewEvent;
        this.statusMock = statusMock;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast runs on each call. A root that is not a ConstraintLayout fails here with
        // ClassCastException rather than during binding.
        return (ConstraintLayout) rootView;
    }

    /**
     * Always binds as a product row, without the detection that bind performs, because the
     * inflated layout is fixed.
     */
    @NonNull
    public static AdapterChatSelectProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.adapter_chat_select_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindProduct(root);
    }

    /**
     * Requires seven views, from layout to check. Each is stored on the binding as soon as it is
     * found, but a later miss throws and the partly filled object is never returned.
     */
    @NonNull
    private static AdapterChatSelectProductBinding bindProduct(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterChatSelectProductBinding binding = new AdapterChatSelectProductBinding(rootView);
            id = R.id.layout;
            // Here layout is looked up below the root, not taken from it, so the layout view must
            // be a descendant of the root.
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
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            id = R.id.between_price;
            CustomTextView betweenPrice = ViewBindings.findChildViewById(rootView, id);
            if (betweenPrice == null) {
                break missingId;
            }
            binding.betweenPrice = betweenPrice;
            id = R.id.full_price;
            CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
            if (fullPrice == null) {
                break missingId;
            }
            binding.fullPrice = fullPrice;
            id = R.id.check;
            CheckBox check = ViewBindings.findChildViewById(rootView, id);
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
     * Same pattern for the reward card: layout plus seven widget_reward_card views, in this order,
     * all required.
     */
    @NonNull
    private static AdapterChatSelectProductBinding bindRewardCard(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterChatSelectProductBinding binding = new AdapterChatSelectProductBinding(rootView);
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.widget_reward_card_star_bg;
            // Declared as a plain View, so any view class is accepted under this id.
            View widgetRewardCardStarBg = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardStarBg == null) {
                break missingId;
            }
            binding.widgetRewardCardStarBg = widgetRewardCardStarBg;
            id = R.id.widget_reward_card_star;
            CustomImageView widgetRewardCardStar = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardStar == null) {
                break missingId;
            }
            binding.widgetRewardCardStar = widgetRewardCardStar;
            id = R.id.widget_reward_card_name;
            CustomTextView widgetRewardCardName = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardName == null) {
                break missingId;
            }
            binding.widgetRewardCardName = widgetRewardCardName;
            id = R.id.widget_reward_card_point;
            CustomTextView widgetRewardCardPoint = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardPoint == null) {
                break missingId;
            }
            binding.widgetRewardCardPoint = widgetRewardCardPoint;
            id = R.id.widget_reward_card_progress;
            LinearProgressIndicator widgetRewardCardProgress = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardProgress == null) {
                break missingId;
            }
            binding.widgetRewardCardProgress = widgetRewardCardProgress;
            id = R.id.widget_reward_card_des;
            CustomTextView widgetRewardCardDes = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardDes == null) {
                break missingId;
            }
            binding.widgetRewardCardDes = widgetRewardCardDes;
            id = R.id.widget_reward_card_next_rank;
            CustomTextView widgetRewardCardNextRank = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardNextRank == null) {
                break missingId;
            }
            binding.widgetRewardCardNextRank = widgetRewardCardNextRank;
            id = R.id.widget_reward_card_more;
            CustomTextView widgetRewardCardMore = ViewBindings.findChildViewById(rootView, id);
            if (widgetRewardCardMore == null) {
                break missingId;
            }
            binding.widgetRewardCardMore = widgetRewardCardMore;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the discount tag: eight views from img to tag_festival, all required. There is no
     * layout lookup, so layout stays null for this kind of binding.
     */
    @NonNull
    private static AdapterChatSelectProductBinding bindDiscountTag(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterChatSelectProductBinding binding = new AdapterChatSelectProductBinding(rootView);
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.custom_image_view;
            CustomImageView customImageView = ViewBindings.findChildViewById(rootView, id);
            if (customImageView == null) {
                break missingId;
            }
            binding.customImageView = customImageView;
            id = R.id.discount_text;
            CustomTextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }
            binding.discountText = discountText;
            id = R.id.percent_text;
            CustomTextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }
            binding.percentText = percentText;
            id = R.id.tag_rank;
            CustomImageView tagRank = ViewBindings.findChildViewById(rootView, id);
            if (tagRank == null) {
                break missingId;
            }
            binding.tagRank = tagRank;
            id = R.id.text_rank;
            CustomTextView textRank = ViewBindings.findChildViewById(rootView, id);
            if (textRank == null) {
                break missingId;
            }
            binding.textRank = textRank;
            id = R.id.sale;
            CustomTextView sale = ViewBindings.findChildViewById(rootView, id);
            if (sale == null) {
                break missingId;
            }
            binding.sale = sale;
            id = R.id.tag_festival;
            CustomImageView tagFestival = ViewBindings.findChildViewById(rootView, id);
            if (tagFestival == null) {
                break missingId;
            }
            binding.tagFestival = tagFestival;
            return binding;
        }
        // Also reached when bind fell through to bindDiscountTag for a view that is none of the
        // three layouts. The message then names img, the first id checked, if img is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static AdapterChatSelectProductBinding bind(@NonNull View rootView) {
        // Order matters: between_price is tested first, so a view holding both it and
        // widget_reward_card_name is bound as a product row. For example, a view with
        // widget_reward_card_name but no between_price fails this test and the next one routes it
        // to bindRewardCard.
        if (ViewBindings.findChildViewById(rootView, R.id.between_price) != null) {
            return bindProduct(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.widget_reward_card_name) != null) {
            return bindRewardCard(rootView);
        }
        // Fallback with no check of its own: any view lacking both markers is treated as a
        // discount tag. It throws the missing-view exception if it lacks that layout's views.
        return bindDiscountTag(rootView);
    }

}
