// Generated-style view binding for layout/activity_reward.xml.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.reward.RewardCardWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Root of the activity_reward tree; the final cast in bind requires the passed view to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RewardCardWidget rewardCard;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Found by the id fragment_content as a FrameLayout; this class only locates it and puts no
   * content in it.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  private ActivityRewardBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar, @NonNull RewardCardWidget rewardCard, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager, @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rewardCard = rewardCard;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only way to get an instance, because bind is private and there is no parent
   * overload. Inflation always has a null parent, so the result is an unattached tree whose root
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_reward, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, carrying the id of the first missing view
    // to the exception below. For example, a layout lacking tab_layout fails with that name even
    // if viewpager is also missing.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.reward_card;
      // A view under reward_card that is not a RewardCardWidget fails with a ClassCastException at
      // this assignment.
      RewardCardWidget rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      return new ActivityRewardBinding((LinearLayout) rootView, toolbar, rewardCard, tabLayout, viewpager, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
