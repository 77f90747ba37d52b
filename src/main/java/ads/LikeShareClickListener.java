/*
 * Handles the like and share buttons of a detail ad row: the constructor's argument order picks
 * the action, and onClick reads the adapter's callbacks together with the like state kept on the
 * row holder. A like tap always notifies the adapter, but the icon and the holder's liked flag
 * change only for a signed-in, non-anonymous user. A share tap passes the model and the row's
 * share button to the adapter's share callback if one is set.
 */
package ads;

import android.view.View;

import app.prefs.SecurePrefs;
import com.velvenex.android.R;
import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LikeShareClickListener implements View.OnClickListener {
    public final DetailAdsAdapter.AdsItemViewHolder holder;
    public final DetailAdsAdapter host;
    public final AdsListResponse model;
    /**
     * Value 0 means like toggle and any other value means share; the two constructors take the
     * same three objects and differ only in argument order.
     */
    public final int actionType;

    public LikeShareClickListener(DetailAdsAdapter adsListAdapter2, AdsListResponse model, DetailAdsAdapter.AdsItemViewHolder adsItemViewHolder) {
        this.actionType=1;
        this.host=adsListAdapter2;
        this.model=model;
        this.holder=adsItemViewHolder;
    }

    public LikeShareClickListener(DetailAdsAdapter.AdsItemViewHolder adsItemViewHolder, DetailAdsAdapter adsListAdapter2, AdsListResponse model) {
        this.actionType=0;
        this.holder=adsItemViewHolder;this.host = adsListAdapter2;
        this.model=model;
    }



    @Override

    public final void onClick(View view) {
        switch (actionType){
            case 0:
                DetailAdsAdapter hostAds = this.host;
                AdsListResponse modelAds = this.model;
                DetailAdsAdapter.AdsItemViewHolder adsHolder =this.holder;
                Intrinsics.checkNotNullParameter(adsHolder,"");
                Intrinsics.checkNotNullParameter(hostAds,"");
                Intrinsics.checkNotNullParameter(modelAds,"$model");
                // liked holds 0 or 1 on the holder, so the state follows the row holder and is not
                // read from the model.
                if (adsHolder.liked == 0) {
                    if (hostAds.onLikeChanged != null) {
                       // The callback runs before the sign-in check, so an anonymous tap still
                       // reports true; because liked stays 0, every later tap reports true again.
                       hostAds.onLikeChanged.invoke(modelAds, Boolean.TRUE);
                    }
                    SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                    String str = securePrefs.getString("token");
                    // Only a signed-in, non-anonymous user gets the icon switched
                    if (!(str == null || str.length() == 0) &&
                            !Intrinsics.areEqual(securePrefs.getString("user_type"), "type_anonymous")) {
                        ((CustomImageView) adsHolder.u.likeButton).setImageResource(R.drawable.ic_like);
                       adsHolder.liked =1;
                    }
                } else {
                    // Any nonzero liked value takes this branch and reports false.
                    if (hostAds.onLikeChanged != null) {
                        hostAds. onLikeChanged.invoke(modelAds, Boolean.FALSE);
                    }
                    SecurePrefs securePrefs2 = SecurePrefs.INSTANCE;
                    String str2 = securePrefs2.getString("token");
                    // Same sign-in test as the like branch: without a non-empty token, or for an
                    // anonymous user, the icon and liked are left as they were.
                    if (!(str2 == null || str2.length() == 0) &&
                            !Intrinsics.areEqual(securePrefs2.getString("user_type"), "type_anonymous")) {
                        ((CustomImageView) adsHolder.u.likeButton).setImageResource(R.drawable.ic_unlike);
                        adsHolder.liked = 0;
                        break;
                    }
                }
                return;
            default:
                DetailAdsAdapter adsListAdapter2 =this.host;
                AdsListResponse model=this.model;
                DetailAdsAdapter.AdsItemViewHolder adsItemViewHolder =this.holder;
                Intrinsics.checkNotNullParameter(adsListAdapter2,"");
                Intrinsics.checkNotNullParameter(model,"$model");
                Intrinsics.checkNotNullParameter(adsItemViewHolder,"");
                // Share is optional: with no callback the tap does nothing.
                Function2 function2 = adsListAdapter2.onShareClick;
                if (function2 != null) {
                    ShareViewWidget shareViewWidget = (ShareViewWidget) adsItemViewHolder.u.shareButton;
                    Intrinsics.checkNotNullExpressionValue(shareViewWidget,"binding.shareBtn");
                    function2.invoke(model, shareViewWidget);
                    return;
                }
                return;

        }
        }

    }
