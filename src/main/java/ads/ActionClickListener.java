/*
 * Routes a click to one of twelve behaviours fixed when the listener is built: each constructor
 * stores a type code and two objects, and onClick switches on that code, casts the two objects
 * back to the types that constructor accepted and acts on them. The actions include forwarding an
 * item to an adapter callback, opening a comment dialog, starting a coupon purchase or branch list
 * screen, moving a radio-style selection in a list, copying a coupon code and opening a tracking
 * image. All three fields are final, so one instance handles repeated clicks on the same view the
 * same way.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.velvenex.android.R;
import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.model.coupon.CouponModel;
import com.velvenex.android.model.coupon.MyCouponModel;
import com.velvenex.android.model.event.EventModel;
import com.velvenex.android.model.history.HistoryOrder;
import com.velvenex.android.model.history.Shipping;
import com.velvenex.android.model.promotion.comment.PromotionComment;
import com.velvenex.android.model.promotion.comment.PromotionCommentList;
import com.velvenex.android.model.shopper.ShopperCreditModel;
import com.velvenex.android.module.image.ImageViewActivity;
import com.velvenex.android.module.main.article.ArticleDetailActivity;
import com.velvenex.android.module.main.coupon.CouponDetailActivity;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaDetailActivity;
import com.velvenex.android.module.main.promotion.PromotionDetailActivity;
import com.velvenex.android.module.main.promotion.branch.BranchActivity;
import com.velvenex.android.utility.customview.ads.AdsWidget;
import com.velvenex.android.utility.customview.coupon.MyCouponOnlineWidget;
import com.velvenex.android.utility.customview.payment.ShippedWidget;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import app.base.GuardedDialogFragment;
import app.dialog.CommentDialogFragment;
import app.event.EventDetailAdapter;
import app.event2.EventFormAdapter;
import app.shopper.credit.ShopperCreditAdapter;
import appstate.AppContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; each constructor sets one value from 0 to 11, and that value
     * decides which runtime types onClick casts target and payload to, so a mismatched pair would
     * fail with a ClassCastException.
     */
    public final int actionType;
    /**
     * First object of the pair, whose type depends on actionType: an adapter, an activity, a
     * callback, a comment list, a coupon model or an image view.
     */
    public final Object target;
    /**
     * Second object of the pair, read together with target in the branch that actionType selects.
     */
    public final Object payload;

    /**
     * Type 0: the clicked item is handed to the adapter's text-click callback.
     */
    public ActionClickListener(AdsListAdapter adsListAdapter, Object document){
        this.actionType=0;
        this.target=adsListAdapter;
        this.payload=document;
    }
    /**
     * Type 4: selects this holder's row in the form adapter, in the manner of a radio button.
     */
    public ActionClickListener(EventFormAdapter eventFormAdapter, EventFormAdapter.ShopperViewHolder shopperViewHolder) {
        this.actionType=4;
        this.target=eventFormAdapter;
        this.payload=shopperViewHolder;
    }
    /**
     * Type 3: sends the event, the holder position and the share icon to the adapter's share
     * callback.
     */
    public ActionClickListener(EventDetailAdapter adapter, EventDetailAdapter.HeaderViewHolder holder) {
        this.actionType=3;
        this.target=adapter;
        this.payload=holder;
    }

    /**
     * Type 7: reports the model's notification flag to the like callback, which may be null.
     */
    public ActionClickListener(Function2 onLikeChanged, AdsListResponse model) {
        this.actionType=7;
        this.target=onLikeChanged;
        this.payload=model;
    }
    /**
     * Type 8: passes the model to the status callback, which must not be null when clicked.
     */
    public ActionClickListener(Function1 onStatusClick, AdsListResponse model) {
        this.actionType=8;
        this.target=onStatusClick;
        this.payload=model;
    }



    /**
     * Type 10: opens the order's shipping tracking image from this view's context.
     */
    public ActionClickListener(CustomImageView view, HistoryOrder model) {
        this.actionType=10;
        this.target=view;
        this.payload=model;

    }
    /**
     * Type 9: copies the coupon code to the clipboard; target and payload come in model, widget
     * order here.
     */
    public ActionClickListener(MyCouponModel model, MyCouponOnlineWidget widget) {

        this.actionType=9;
        this.target=model;
        this.payload=widget;
    }



    /**
     * Type 6: the argument order (activity, list) is what separates this constructor from type 5,
     * which takes the comment list first.
     */
    public ActionClickListener(PromotionDetailActivity promotionDetailActivity,List list) {
        this.actionType=6;
        this.target=promotionDetailActivity;
        this.payload=list;
    }

    /**
     * Type 5: shows the comment dialog over the promotion screen; the overload with an article
     * activity in second place builds type 1 instead.
     */
    public ActionClickListener(PromotionCommentList list, PromotionDetailActivity promotionDetailActivity) {

        this.actionType=5;
        this.target=list;
        this.payload=promotionDetailActivity;
    }



    /**
     * Type 2: starts the purchase screen for the coupon with the picked quantity.
     */
    public ActionClickListener(CouponDetailActivity couponDetailActivity, CouponModel model) {
        this.actionType=2;
        this.target=couponDetailActivity;
        this.payload=model;
    }

    /**
     * Type 1: shows the comment dialog over the article screen.
     */
    public ActionClickListener(PromotionCommentList list, ArticleDetailActivity articleDetailActivity) {
        this.actionType=1;
        this.target=list;
        this.payload=articleDetailActivity;
    }


    /**
     * Type 11: the credit item is handed to the adapter's credit-click callback.
     */
    public ActionClickListener(ShopperCreditAdapter shopperCreditAdapter, ShopperCreditModel model) {
        this.actionType=11;
        this.target=shopperCreditAdapter;
        this.payload=model;
    }





    /**
     * Reads only the final fields, so the view argument plays no part; the result depends entirely
     * on the branch chosen at construction.
     */
    @Override
    public final void onClick ( View view){
        switch (actionType){
            case 0:
                Object document=this.payload;
                AdsListAdapter adsListAdapter=(AdsListAdapter) this.target;
                Intrinsics.checkNotNullParameter(adsListAdapter,"");
                // The callback is optional; a null one turns the click into a no-op.
                Function1 callback=adsListAdapter.onTextClickListener;
                if (callback!=null)callback.invoke(document);
                break;
            case 1:
                ArticleDetailActivity articleDetailActivity=(ArticleDetailActivity) this.payload;
                int i=ArticleDetailActivity.COMPANION_MARKER;
                PromotionCommentList commentList=(PromotionCommentList) this.target;
                Intrinsics.checkNotNullParameter(articleDetailActivity,"");
                // The dialog gets the comment list's data and the article id; a null id becomes an
                // empty string, so newInstance never receives null.
                List<PromotionComment> data = commentList.getData();
                String str = articleDetailActivity.articleId;
                if(str == null) {
                    str = "";
                }
                GuardedDialogFragment guardedDialogFragment = CommentDialogFragment.newInstance(data, str);
                FragmentManager supportFragmentManager = articleDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager,"supportFragmentManager");
                // The "comment" tag is the fragment tag under which the dialog is added to the
                // activity's fragment manager.
                guardedDialogFragment.show(supportFragmentManager,"comment");
                break;
            case 2:
                CouponDetailActivity couponDetailActivity=(CouponDetailActivity) this.target;
                CouponModel couponModel=(CouponModel) this.payload;
                CouponDetailActivity.Companion companion=CouponDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(couponDetailActivity,"");
                Intrinsics.checkNotNullParameter(couponModel, "$model");
                // Only a positive picker value goes on; with 0 the branch returns without tracking
                // or navigation.
                long value = couponDetailActivity.getBinding().quantityPicker.getValue();
                if (value>0){
                    // The coupon id is sent as text in the "custom_item" callback parameter of the
                    // Adjust event whose token comes from a string resource.
                    String text = String.valueOf(couponDetailActivity.couponId);
                    Intrinsics.checkNotNullParameter(text,"");
                    Context context = AppContext.INSTANCE.getContext();
                    String string = context.getString(R.string.adjust_event_coupon_get);
                    Intrinsics.checkNotNullExpressionValue(string,"ContexterManager.getInst\u2026.adjust_event_coupon_get)");
                    AdjustEvent adjustEvent = new AdjustEvent(string);
                    adjustEvent.addCallbackParameter("custom_item", text);
                    Adjust.trackEvent(adjustEvent);
                    // Example: picker at 3 starts the detail screen with the coupon under "item"
                    // and 3L under "num"; the result comes back to the coupon activity under
                    // request code 110.
                    Intent intent = new Intent(couponDetailActivity, GalvaNiaDetailActivity.class);
                    intent.putExtra("item",couponModel);
                    intent.putExtra("num",value);
                    couponDetailActivity.startActivityForResult(intent, 110);
                    return;
                }
                return;
            case 3:
                EventDetailAdapter eventDetailAdapter=(EventDetailAdapter) this.target;
                EventDetailAdapter.HeaderViewHolder headerViewHolder=(EventDetailAdapter.HeaderViewHolder) this.payload;
                int i2= EventDetailAdapter.HeaderViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(eventDetailAdapter,"");
                Intrinsics.checkNotNullParameter(headerViewHolder,"");
                // The share callback is optional; when it is set it gets the adapter's event
                // model, the holder's current adapter position boxed as Integer, and the share
                // icon view.
                Function3 function3 = eventDetailAdapter.shareClickListener;
                if (function3!=null) {
                    EventModel eventModel = eventDetailAdapter.eventModel;
                    Integer position = Integer.valueOf(headerViewHolder.getAdapterPosition());
                    ShareViewWidget icShare = (ShareViewWidget) headerViewHolder.binding.icShare;
                    Intrinsics.checkNotNullExpressionValue(icShare,"binding.icShare");
                    function3.invoke(eventModel, position, icShare);
                }
                break;
            case 4:
                EventFormAdapter eventFormAdapter=(EventFormAdapter) this.target;
                EventFormAdapter.ShopperViewHolder shopperViewHolder=(EventFormAdapter.ShopperViewHolder) this.payload;
                int i3=EventFormAdapter.ShopperViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(eventFormAdapter,"");
                Intrinsics.checkNotNullParameter(shopperViewHolder,"");
                // Clicking the row that is already selected changes nothing.
                if (!(eventFormAdapter.getSelectedPosition()==shopperViewHolder.getAdapterPosition())){
                    // With -1, no row has been chosen yet, so there is no earlier check view to
                    // clear.
                    if (eventFormAdapter.getSelectedPosition()==-1){
                        eventFormAdapter.setSelectedPosition(shopperViewHolder.getAdapterPosition());
                        ((CustomImageView) shopperViewHolder.binding.check).setBackgroundResource(R.drawable.bg_radio_active);
                        eventFormAdapter.headerImage=(CustomImageView) shopperViewHolder.binding.check;
                        // Refreshes only the last item; with 5 items, position 4 is redrawn.
                        eventFormAdapter.notifyItemChanged(eventFormAdapter.getItemCount()-1);
                    }else {
                        eventFormAdapter.setSelectedPosition(shopperViewHolder.getAdapterPosition());
                        ((CustomImageView) shopperViewHolder.binding.check).setBackgroundResource(R.drawable.bg_radio_active);
                        // headerImage holds the check view of the row chosen before, which is
                        // reset to the inactive background before being replaced.
                        AppCompatImageView unselectColor = eventFormAdapter.headerImage;
                        if (unselectColor != null) {
                            unselectColor.setBackgroundResource(R.drawable.bg_radio_inactive);
                        }

                        eventFormAdapter.headerImage=(CustomImageView) shopperViewHolder.binding.check;
                    }
                }
                break;
            case 5:
                PromotionDetailActivity promotionDetailActivity=(PromotionDetailActivity) this.payload;
                int i4=PromotionDetailActivity.DEFAULT_FLAG;
                PromotionCommentList promotionCommentList=(PromotionCommentList) this.target;
                Intrinsics.checkNotNullParameter(promotionDetailActivity,"");
                List<PromotionComment> data2 = promotionCommentList.getData();
                String str2 = promotionDetailActivity.unusedText;
                // Same dialog as type 1, but the text comes from the promotion activity's
                // unusedText field, with null replaced by an empty string.
                GuardedDialogFragment guardedDialogFragment2 = CommentDialogFragment.newInstance(data2, str2 != null ? str2 : "");
                FragmentManager supportFragmentManager2 = promotionDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2,"supportFragmentManager");
                guardedDialogFragment2.show(supportFragmentManager2,"comment");
                break;
            case 6:
                PromotionDetailActivity promotionDetailActivity2 = (PromotionDetailActivity) this.target;
                List list = (List) this.payload;
                Intrinsics.checkNotNullParameter(promotionDetailActivity2,"");
                Intrinsics.checkNotNullParameter(list,"list");
                Intent intent2 = new Intent(promotionDetailActivity2,BranchActivity.class);
                // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
                // only that type; its elements must be Parcelable.
                intent2.putParcelableArrayListExtra("item_list",new ArrayList<>(list));
                promotionDetailActivity2.startActivity(intent2);
                break;
            case 7:
                Function2 onLikeChanged =(Function2) this.target;
                AdsListResponse model=(AdsListResponse) this.payload;
                Intrinsics.checkNotNullParameter(model, "$model");
                if(onLikeChanged!= null) {
                    Boolean like = model.getNotification();
                    // A null notification flag is sent as false, so the callback always gets a
                    // non-null Boolean.
                    onLikeChanged.invoke(model, like== null? Boolean.FALSE : like);
                }
                break;
            case 8:
                Function1 goToWeb =(Function1) this.target;
                AdsListResponse model1=(AdsListResponse) this.payload;
                Intrinsics.checkNotNullParameter(model1, "$model");
                // Unlike type 7, a null callback is not skipped: checkNotNull throws here.
                Intrinsics.checkNotNull(goToWeb);
                goToWeb.invoke(model1);
                break;
            case 9:
                MyCouponModel model4=(MyCouponModel) this.target;
                MyCouponOnlineWidget myCouponOnlineWidget=(MyCouponOnlineWidget) this.payload;
                Intrinsics.checkNotNullParameter(model4, "$model");Intrinsics.checkNotNullParameter(myCouponOnlineWidget,"");
                String code = model4.getCode();
                // A null code copies an empty string rather than leaving the clipboard unchanged.
                if (code == null) {
                    code = "";
                }
                Context context2 = myCouponOnlineWidget.getContext();
                Intrinsics.checkNotNullExpressionValue(context2,"context");
                ShareUtils.copyToClipboard(code, context2);
                break;
            case 10:
                CustomImageView custom=(CustomImageView) this.target;
                HistoryOrder model5=(HistoryOrder) this.payload;
                int i27=ShippedWidget.defaultValue;
                Intrinsics.checkNotNullParameter(custom,"$this_apply");Intrinsics.checkNotNullParameter(model5,"$model");
                Intrinsics.checkNotNullExpressionValue(custom.getContext(),"context");
                Shipping shipping = model5.getShipping();
                // A missing shipping record or a missing tracking URL both result in an empty URL
                // string being passed to the image screen.
                if (shipping == null || (str = shipping.getTrackingImageUrl()) == null) {
                    str = "";
                }
                // The image screen is started with empty strings and null for its last three
                // arguments.
                ImageViewActivity.start(custom.getContext(),str,"","",null);
                break;
            case 11:
                ShopperCreditAdapter creditAdapter=(ShopperCreditAdapter) this.target;
                ShopperCreditModel model6=(ShopperCreditModel) this.payload;
                int i29=ShopperCreditAdapter.HeadViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(creditAdapter,"");Intrinsics.checkNotNullParameter(model6,"$model");
                Function1 callbackCredit=creditAdapter.onCreditClickListener;
                // As in type 0, a null callback means the click does nothing.
                if (callbackCredit!=null)callbackCredit.invoke(model6);
                break;

        }
    }
}
