// Generated-style view binding for layout/activity_reward_faq.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityRewardFaqBinding implements ViewBinding {
  /**
   * Root of the activity_reward_faq tree, cast from the passed view and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * score_list is held as a LinearLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout scoreList;

  @NonNull
  public final CustomLoading loading;

  private ActivityRewardFaqBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull LinearLayout scoreList, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scoreList = scoreList;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent or attach option and bind is private, so every binding comes from this
    // call and wraps a tree the caller must still attach.
    View root = inflater.inflate(R.layout.activity_reward_faq, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityRewardFaqBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order toolbar, score_list, loading decides which id is reported when several are
    // missing. id is updated before each search, so the break leaves it on the one that failed.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.score_list;
      LinearLayout scoreList = ViewBindings.findChildViewById(rootView, id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityRewardFaqBinding((FrameLayout) rootView, toolbar, scoreList, loading);
    }
    // Reached only by a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
