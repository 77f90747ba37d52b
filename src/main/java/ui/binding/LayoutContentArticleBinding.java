// Generated-style view binding for layout/layout_content_article.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wraps the article content layout: a FrameLayout root plus ten child views, all of them required,
 * so a binding exists only when every child was found.
 */
public final class LayoutContentArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CustomTextView articleTitle;

  @NonNull
  public final CustomTextView articleName;

  @NonNull
  public final CircleImageView articleAvatar;

  @NonNull
  public final CustomTextView authorName;

  @NonNull
  public final CustomTextView articleDate;

  @NonNull
  public final AppCompatCheckBox articleLike;

  @NonNull
  public final CustomTextView articleCountLoved;

  @NonNull
  public final AppCompatCheckBox articleBookmark;

  @NonNull
  public final ShareViewWidget articleShare;

  /**
   * Private, so bind is the only creator. It stores the references as given, and bind has already
   * rejected nulls before calling it.
   */
  private LayoutContentArticleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull CustomTextView articleTitle, @NonNull CustomTextView articleName, @NonNull CircleImageView articleAvatar, @NonNull CustomTextView authorName, @NonNull CustomTextView articleDate, @NonNull AppCompatCheckBox articleLike, @NonNull CustomTextView articleCountLoved, @NonNull AppCompatCheckBox articleBookmark, @NonNull ShareViewWidget articleShare) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.articleTitle = articleTitle;
    this.articleName = articleName;
    this.articleAvatar = articleAvatar;
    this.authorName = authorName;
    this.articleDate = articleDate;
    this.articleLike = articleLike;
    this.articleCountLoved = articleCountLoved;
    this.articleBookmark = articleBookmark;
    this.articleShare = articleShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutContentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // inflated root, and bind would then look up and cast the wrong view. The parent is still
    // passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.layout_content_article, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent throws a
    // NullPointerException from addView, so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentArticleBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up. Because views are checked in a fixed order, only the
    // first missing one is reported: if article_title and article_date are both absent, the
    // message names article_title.
    int id;
    missingId: {
      id = R.id.layout_content;
      // findChildViewById searches the views under rootView, so a view with this ID sitting on the
      // root itself would not match.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.article_title;
      CustomTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.article_name;
      CustomTextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.article_avatar;
      CircleImageView articleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (articleAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.article_date;
      CustomTextView articleDate = ViewBindings.findChildViewById(rootView, id);
      if (articleDate == null) {
        break missingId;
      }

      id = R.id.article_like;
      AppCompatCheckBox articleLike = ViewBindings.findChildViewById(rootView, id);
      if (articleLike == null) {
        break missingId;
      }

      id = R.id.article_count_loved;
      CustomTextView articleCountLoved = ViewBindings.findChildViewById(rootView, id);
      if (articleCountLoved == null) {
        break missingId;
      }

      id = R.id.article_bookmark;
      AppCompatCheckBox articleBookmark = ViewBindings.findChildViewById(rootView, id);
      if (articleBookmark == null) {
        break missingId;
      }

      id = R.id.article_share;
      ShareViewWidget articleShare = ViewBindings.findChildViewById(rootView, id);
      if (articleShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new LayoutContentArticleBinding((FrameLayout) rootView, layoutContent, articleTitle, articleName, articleAvatar, authorName, articleDate, articleLike, articleCountLoved, articleBookmark, articleShare);
    }
    // Only reached through a break. The numeric ID is resolved to a readable resource name before
    // the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
