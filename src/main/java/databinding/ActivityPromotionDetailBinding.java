// Generated-style view binding for layout/activity_promotion_detail.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.animation.CustomAnimationView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPromotionDetailBinding implements ViewBinding {
  /**
   * Root of the activity_promotion_detail tree, returned by getRoot; bind casts the passed view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomImageView coverImage;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView brandName;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CustomTextView branch;

  /**
   * likeBtn is a LinearLayout found by like_btn, while like is an AppCompatCheckedTextView found
   * by its own id, like. The two are separate fields with separate lookups.
   */
  @NonNull
  public final LinearLayout likeBtn;

  @NonNull
  public final AppCompatCheckedTextView like;

  @NonNull
  public final CustomTextView likeCount;

  @NonNull
  public final CustomTextView countText;

  @NonNull
  public final CustomTextView other;

  @NonNull
  public final LinearLayoutCompat layoutRelate;

  @NonNull
  public final RecyclerView recycleViewRelate;

  @NonNull
  public final LinearLayout cardImgLogo;

  @NonNull
  public final CircleImageView imgMe;

  @NonNull
  public final RecyclerView recycleViewComment;

  @NonNull
  public final CustomTextView commentEmpy;

  @NonNull
  public final CustomTextView commentOther;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final CustomAnimationView likeAnimation;

  /**
   * Private and takes all twenty-one children plus the root, so every field is set exactly once
   * from values that bind has already checked for null.
   */
  private ActivityPromotionDetailBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomImageView coverImage, @NonNull CustomTextView titleText, @NonNull CustomTextView brandName, @NonNull CustomTextView dateText, @NonNull WebView webView, @NonNull CustomTextView branch, @NonNull LinearLayout likeBtn, @NonNull AppCompatCheckedTextView like, @NonNull CustomTextView likeCount, @NonNull CustomTextView countText, @NonNull CustomTextView other, @NonNull LinearLayoutCompat layoutRelate, @NonNull RecyclerView recycleViewRelate, @NonNull LinearLayout cardImgLogo, @NonNull CircleImageView imgMe, @NonNull RecyclerView recycleViewComment, @NonNull CustomTextView commentEmpy, @NonNull CustomTextView commentOther, @NonNull CustomLoading loading, @NonNull CustomAnimationView likeAnimation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.brandName = brandName;
    this.dateText = dateText;
    this.webView = webView;
    this.branch = branch;
    this.likeBtn = likeBtn;
    this.like = like;
    this.likeCount = likeCount;
    this.countText = countText;
    this.other = other;
    this.layoutRelate = layoutRelate;
    this.recycleViewRelate = recycleViewRelate;
    this.cardImgLogo = cardImgLogo;
    this.imgMe = imgMe;
    this.recycleViewComment = recycleViewComment;
    this.commentEmpy = commentEmpy;
    this.commentOther = commentOther;
    this.loading = loading;
    this.likeAnimation = likeAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root comes back unattached, and the inflater
    // ignores its layout_ attributes because there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself. Attaching,
    // when requested, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search below rootView, and break out on null.
    // Because id is written before each search, the value left after a break is always the id of
    // the view just missed. For example, if toolbar through like_count are found but count_text is
    // not, id equals R.id.count_text when control reaches the error path.
    missingId: {
      id = R.id.toolbar;
      // The type on the left fixes the generic result type of findChildViewById. A view that
      // exists under toolbar but is not a CustomToolBar therefore fails with a ClassCastException
      // here, not with the missing-view error.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CustomImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.brand_name;
      CustomTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.date_text;
      CustomTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is only located here; nothing in this class configures or loads it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.branch;
      CustomTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.like_btn;
      LinearLayout likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like;
      AppCompatCheckedTextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      CustomTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.count_text;
      CustomTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.other;
      CustomTextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.layout_relate;
      // Declared as LinearLayoutCompat, so the view with id layout_relate must be that class or a
      // subclass of it.
      LinearLayoutCompat layoutRelate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelate == null) {
        break missingId;
      }

      id = R.id.recycle_view_relate;
      RecyclerView recycleViewRelate = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRelate == null) {
        break missingId;
      }

      id = R.id.card_img_logo;
      LinearLayout cardImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardImgLogo == null) {
        break missingId;
      }

      id = R.id.img_me;
      // CircleImageView comes from the de.hdodenhof library, and this assignment fails if img_me
      // is inflated as another image class.
      CircleImageView imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      id = R.id.recycle_view_comment;
      RecyclerView recycleViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewComment == null) {
        break missingId;
      }

      id = R.id.comment_empy;
      CustomTextView commentEmpy = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpy == null) {
        break missingId;
      }

      id = R.id.comment_other;
      CustomTextView commentOther = ViewBindings.findChildViewById(rootView, id);
      if (commentOther == null) {
        break missingId;
      }

      // The loading and like_animation lookups come last. If all earlier views are present but
      // either of these is absent, the whole binding is still discarded and the exception names
      // that id.
      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.like_animation;
      CustomAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The FrameLayout cast is the
      // last check and throws ClassCastException if the root is some other layout.
      return new ActivityPromotionDetailBinding((FrameLayout) rootView, toolbar, coverImage, titleText, brandName, dateText, webView, branch, likeBtn, like, likeCount, countText, other, layoutRelate, recycleViewRelate, cardImgLogo, imgMe, recycleViewComment, commentEmpy, commentOther, loading, likeAnimation);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
