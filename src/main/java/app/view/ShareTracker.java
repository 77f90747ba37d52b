/*
 * Reports a share to the promotion view model, passing the id and the social's value.
 */
package app.view;

import com.velvenex.android.model.taguser.ShareSocial;

import app.viewmodel.PromotionViewModel;

public final class ShareTracker {
   public static void setSocialValue(ShareSocial social, PromotionViewModel viewModel, Integer id) {
      viewModel.sendStatsShare(id, social.getValue());
   }
}
