// Generated-style view binding for layout/adapter_promotion_item.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.time.TimePromotionCountDown;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds every view of one promotion card as final, non-null fields under a FrameLayout root,
 * including the nested holder for the included article content. Instances come only from bind,
 * called either directly or through inflate.
 */
public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView coverUrlText;

  @NonNull
  public final CustomImageView coverImage;

  @NonNull
  public final CustomImageView eventImg;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CircleImageView brandLogo;

  @NonNull
  public final CustomTextView brandName;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final CustomTextView price;

  @NonNull
  public final TimePromotionCountDown time;

  @NonNull
  public final AppCompatCheckBox likeButton;

  @NonNull
  public final CustomTextView countLoved;

  @NonNull
  public final ShareViewWidget shareWidget;

  /**
   * This field is a nested holder rather than a view: the included layout's own children are
   * reached through it, and its root is the view with ID layout_content_article.
   */
  @NonNull
  public final LayoutContentArticleBinding layoutContentArticle;

  /**
   * Private, so the only way to get an instance is bind, which makes every field a view that was
   * actually found under the root.
   */
  private PromotionItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull LinearLayout card, @NonNull CustomTextView titleText, @NonNull CustomTextView coverUrlText, @NonNull CustomImageView coverImage, @NonNull CustomImageView eventImg, @NonNull LinearLayout layoutContent, @NonNull CircleImageView brandLogo, @NonNull CustomTextView brandName, @NonNull CustomTextView name, @NonNull CustomTextView priceText, @NonNull CustomTextView price, @NonNull TimePromotionCountDown time, @NonNull AppCompatCheckBox likeButton, @NonNull CustomTextView countLoved, @NonNull ShareViewWidget shareWidget, @NonNull LayoutContentArticleBinding layoutContentArticle) {
    this.rootView = rootView;
    this.container = container;
    this.card = card;
    this.titleText = titleText;
    this.coverUrlText = coverUrlText;
    this.coverImage = coverImage;
    this.eventImg = eventImg;
    this.layoutContent = layoutContent;
    this.brandLogo = brandLogo;
    this.brandName = brandName;
    this.name = name;
    this.priceText = priceText;
    this.price = price;
    this.time = time;
    this.likeButton = likeButton;
    this.countLoved = countLoved;
    this.shareWidget = shareWidget;
    this.layoutContentArticle = layoutContentArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout_ attributes,
    // so they take no effect until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false and added by hand afterwards, so the parent only
    // supplies LayoutParams; when attachToParent is true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block, the
    // error names the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cover_url_text;
      CustomTextView coverUrlText = ViewBindings.findChildViewById(rootView, id);
      if (coverUrlText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CustomImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.event_img;
      CustomImageView eventImg = ViewBindings.findChildViewById(rootView, id);
      if (eventImg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      CircleImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.brand_name;
      CustomTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_text;
      CustomTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      TimePromotionCountDown time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.like_button;
      AppCompatCheckBox likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.count_loved;
      CustomTextView countLoved = ViewBindings.findChildViewById(rootView, id);
      if (countLoved == null) {
        break missingId;
      }

      id = R.id.share_widget;
      ShareViewWidget shareWidget = ViewBindings.findChildViewById(rootView, id);
      if (shareWidget == null) {
        break missingId;
      }

      // The included layout is first found as a plain View; a null here means the include itself
      // is absent, before any of its children are looked at.
      id = R.id.layout_content_article;
      View layoutContentArticleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentArticleView == null) {
        break missingId;
      }
      // The children of the included root are bound by LayoutContentArticleBinding.bind, so its
      // requirements apply on top of the lookups above.
      LayoutContentArticleBinding layoutContentArticle = LayoutContentArticleBinding.bind(layoutContentArticleView);

      // The cast runs only after all lookups pass; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new PromotionItemBinding((FrameLayout) rootView, container, card, titleText, coverUrlText, coverImage, eventImg, layoutContent, brandLogo, brandName, name, priceText, price, time, likeButton, countLoved, shareWidget, layoutContentArticle);
    }
    // Reached only through a break; getResourceName gives the package:id/name form, so a card
    // without the price view reports the price entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
