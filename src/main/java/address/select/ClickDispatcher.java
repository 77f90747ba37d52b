/*
 * Routes a click on a RecyclerView row to the handler for the list that row belongs to. Each
 * constructor stores three references and a kind number, and onClick switches on that number to
 * cast the references back and act on them. Most kinds forward the bound model and the holder's
 * current adapter position to a Function2 callback stored on the adapter, and do nothing when that
 * callback is null. A few kinds change state first: they toggle a selection flag and its views,
 * move a coupon branch selection, remove a review image, or flip an ad's notification flag after a
 * sign-in check. The chat-message kinds call a listener with the message and its image view.
 */
package address.select;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.velvenex.android.R;
import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.coupon.CouponBranchModel;
import com.velvenex.android.model.coupon.MyCouponModel;
import com.velvenex.android.model.event.EventItem;
import com.velvenex.android.model.event.EventModel;
import com.velvenex.android.model.event.EventShoppers;
import com.velvenex.android.model.home.CategoryModel;
import com.velvenex.android.model.payment.PaymentMethodModel;
import com.velvenex.android.model.promotion.BrandBranche;
import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.model.shopper.ReviewUploadImgModel;
import com.velvenex.android.model.taguser.TagBrandModel;
import com.velvenex.android.model.user.MyEventModel;
import com.velvenex.android.model.view.CheckBoxModel;
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailImageIncomingViewHolder;
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailImageOutcomingViewHolder;
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailProductIncomingViewHolder;
import com.velvenex.android.module.main.chat.detail.adapter.ChatDetailProductOutcomingViewHolder;
import com.velvenex.android.utility.customview.RoundedView;
import com.velvenex.android.utility.customview.view.CustomImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function2;

import ads.DetailAdsAdapter;

import app.auth.BrandSelectAdapter;

import app.chat.event.EventAdapter;
import app.chat.event.ProductAdapter;

import app.chat.listener2.ChatMessageListener;
import app.chat.listener2.ChatMessageState;

import app.chatlist.ChatListAdapter;

import app.coupon.ui.MyCouponAdapter;

import app.event.EventDetailAdapter;

import app.event2.EventFormAdapter;

import app.account.EventMenuAdapter;

import app.address.ui.AddressAdapter;

import pf.PaymentMethodAdapter;

import app.branch.BrandBrancheAdapter;

import promotion.ui.CategoryAdapter;
import promotion.ui.BravoBexAdapter;
import promotion.ui.HighlightArticleAdapter;

import app.prefs.SecurePrefs;

import app.review.ReviewImageAdapter;

import app.ui.widget.ViewUtils;

import brand.picker.BrandTagAdapter;

import coupon.ui.CouponBranchAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One instance is made per bound row. The fields are final, so a holder rebound to another model
 * needs a new instance before clicks reach the new model.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Usually the row's model. For kinds 2, 11 and 22 it holds the view holder instead.
     */
    public final Object model;
    /**
     * Usually the adapter or chat state that owns the callback. For kinds 2, 11 and 22 it holds
     * the row's model.
     */
    public final Object owner;
    /**
     * Set by the constructor and fixed for the life of the instance. It selects the onClick
     * branch: values 0 to 21 have matching cases, and 22 falls to default.
     */
    public final int kind;
    /**
     * Usually the view holder. For kinds 2, 11 and 22 it holds the adapter.
     */
    public final Object holder;

    @Override
    public final void onClick(final View view) {
        // Each branch casts the three fields to the types its constructor accepted. A kind must
        // only ever be paired with those types, or the cast throws ClassCastException.
        switch (this.kind) {
            // Reached by kind 22, which is set by the BrandTagAdapter constructor, because no case
            // label matches it.
            default: {
                final CheckBoxModel checkBoxModel = (CheckBoxModel)this.owner;
                final BrandTagAdapter.ItemViewHolder itemViewHolder = (BrandTagAdapter.ItemViewHolder)this.model;
                final BrandTagAdapter brandTagAdapter = (BrandTagAdapter)this.holder;
                final int itemTypeItem = 1;
                // The flag is flipped on the model first, so the holder's visuals and the
                // adapter's selected-item list both read the new state.
                checkBoxModel.setSelect(!checkBoxModel.getSelect());
                itemViewHolder.updateSelection(checkBoxModel.getSelect());
                final Function2 callback = brandTagAdapter.getOnSelectionChanged();
                if (callback != null) {
                    // Sends the adapter's selected items and the clicked row's position. With no
                    // callback set, only the model and the row view change.
                    callback.invoke((Object)brandTagAdapter.getSelectedItems(), (Object)itemViewHolder.getAdapterPosition());
                }
                return;
            }
            case 21: {
                final CouponBranchAdapter couponBranchAdapter = (CouponBranchAdapter)this.owner;
                final CouponBranchModel couponBranchModel = (CouponBranchModel)this.model;
                final CouponBranchAdapter.BranchViewHolder branchViewHolder = (CouponBranchAdapter.BranchViewHolder)this.holder;
                final int defaultValue = CouponBranchAdapter.BranchViewHolder.DEFAULT_VALUE;
                final Long id = couponBranchModel.getId();
                long selectedId;
                // A branch with no id is recorded as selected id 0.
                if (id == null) {
                    selectedId = 0L;
                }
                else {
                    selectedId = id;
                }
                final int position = branchViewHolder.getAdapterPosition();
                // The old position must be read before the next two lines overwrite it. For
                // example, with the old selection at 2 and a click at 5, row 2 is refreshed and
                // then row 5. Clicking the selected row again sends both notifications to that
                // same row.
                final int selectedPosition = couponBranchAdapter.selectedPosition;
                // Both fields are written on the adapter before any notification, so rows redrawn
                // by the notifications below already find the new values.
                couponBranchAdapter.selectedId = selectedId;
                couponBranchAdapter.selectedPosition = position;
                // refresh the previously selected row and the newly selected one
                couponBranchAdapter.notifyItemChanged(selectedPosition);
                couponBranchAdapter.notifyItemChanged(couponBranchAdapter.selectedPosition);
                final Function2 callback = couponBranchAdapter.onItemClick;
                if (callback != null) {
                    // The position is read from the holder again rather than reusing the earlier
                    // value. Both reads happen within the same click.
                    callback.invoke((Object)couponBranchModel, (Object)branchViewHolder.getAdapterPosition());
                }
                return;
            }
            case 20: {
                final PaymentMethodAdapter paymentMethodAdapter = (PaymentMethodAdapter)this.owner;
                final PaymentMethodModel paymentMethodModel = (PaymentMethodModel)this.model;
                final PaymentMethodAdapter.PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodAdapter.PaymentMethodViewHolder)this.holder;
                final int viewType = PaymentMethodAdapter.PaymentMethodViewHolder.VIEW_TYPE;
                final Function2 callback = paymentMethodAdapter.onItemClickListener;
                if (callback != null) {
                    // Positions come from getAdapterPosition at click time. RecyclerView reports
                    // -1 there when the holder has no adapter position, and the callback receives
                    // that -1 unchanged.
                    callback.invoke((Object)paymentMethodModel, (Object)paymentMethodViewHolder.getAdapterPosition());
                }
                return;
            }
            case 19: {
                final AddressAdapter addressAdapter = (AddressAdapter)this.owner;
                final AddressModel addressModel = (AddressModel)this.model;
                final AddressAdapter.AddressViewHolder addressViewHolder = (AddressAdapter.AddressViewHolder)this.holder;
                final int viewType = AddressAdapter.AddressViewHolder.VIEW_TYPE;
                final Function2 callback = addressAdapter.onItemClickListener;
                if (callback != null) {
                    // Same forwarding as the payment case: the model plus the current position,
                    // skipped when no listener is set.
                    callback.invoke((Object)addressModel, (Object)addressViewHolder.getAdapterPosition());
                }
                return;
            }
            case 18: {
                final BrandBrancheAdapter brandBrancheAdapter = (BrandBrancheAdapter)this.owner;
                final BrandBranche brandBranche = (BrandBranche)this.model;
                final BrandBrancheAdapter.BrandBrancheViewHolder brandBrancheViewHolder = (BrandBrancheAdapter.BrandBrancheViewHolder)this.holder;
                final int viewType = BrandBrancheAdapter.BrandBrancheViewHolder.VIEW_TYPE;
                final Function2 callback = brandBrancheAdapter.onItemClickListener;
                if (callback != null) {
                    // The branch model is handed over as is, together with the row position.
                    callback.invoke((Object)brandBranche, (Object)brandBrancheViewHolder.getAdapterPosition());
                }
                return;
            }
            case 17: {
                final HighlightArticleAdapter highlightArticleAdapter = (HighlightArticleAdapter)this.owner;
                final Data data = (Data)this.model;
                final HighlightArticleAdapter.HighlightViewHolder highlightViewHolder = (HighlightArticleAdapter.HighlightViewHolder)this.holder;
                final int viewType = HighlightArticleAdapter.HighlightViewHolder.VIEW_TYPE;
                final Function2 callback = highlightArticleAdapter.onItemClickListener;
                if (callback != null) {
                    // The article model is typed Data; it is passed through without being
                    // inspected.
                    callback.invoke((Object)data, (Object)highlightViewHolder.getAdapterPosition());
                }
                return;
            }
            case 16: {
                final BravoBexAdapter bravoBexAdapter = (BravoBexAdapter)this.owner;
                final TagBrandModel tagBrandModel = (TagBrandModel)this.model;
                final BravoBexAdapter.BrandViewHolder brandViewHolder = (BravoBexAdapter.BrandViewHolder)this.holder;
                final int viewType = BravoBexAdapter.BrandViewHolder.VIEW_TYPE;
                final Function2 callback = bravoBexAdapter.onItemClickListener;
                if (callback != null) {
                    // Forwards the tagged brand and its position.
                    callback.invoke((Object)tagBrandModel, (Object)brandViewHolder.getAdapterPosition());
                }
                return;
            }
            case 15: {
                final CategoryAdapter categoryAdapter = (CategoryAdapter)this.owner;
                final CategoryModel categoryModel = (CategoryModel)this.model;
                final CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder)this.holder;
                final int viewType = CategoryAdapter.CategoryViewHolder.VIEW_TYPE;
                final Function2 callback = categoryAdapter.onItemClickListener;
                if (callback != null) {
                    // Forwards the category and its position.
                    callback.invoke((Object)categoryModel, (Object)categoryViewHolder.getAdapterPosition());
                }
                return;
            }
            case 14: {
                final EventFormAdapter eventFormAdapter = (EventFormAdapter)this.owner;
                final EventShoppers eventShoppers = (EventShoppers)this.model;
                final EventFormAdapter.ShopperViewHolder shopperViewHolder = (EventFormAdapter.ShopperViewHolder)this.holder;
                final int zero = EventFormAdapter.ShopperViewHolder.ZERO;
                final Function2 callback = eventFormAdapter.getShopperClickListener();
                if (callback != null) {
                    // The reported index is the adapter position minus 2. For example, a shopper
                    // row at adapter position 5 arrives as index 3.
                    callback.invoke((Object)eventShoppers, (Object)(shopperViewHolder.getAdapterPosition() - 2));
                }
                return;
            }
            case 13: {
                final EventDetailAdapter eventDetailAdapter = (EventDetailAdapter)this.owner;
                final EventItem eventItem = (EventItem)this.model;
                final EventDetailAdapter.ItemViewHolder itemViewHolder = (EventDetailAdapter.ItemViewHolder)this.holder;
                final int defaultIndex = EventDetailAdapter.ItemViewHolder.DEFAULT_INDEX;
                final Function2 callback = eventDetailAdapter.itemClickListener;
                if (callback != null) {
                    // Forwards the event item and its position to the adapter's itemClickListener
                    // field.
                    callback.invoke((Object)eventItem, (Object)itemViewHolder.getAdapterPosition());
                }
                return;
            }
            case 12: {
                final MyCouponAdapter myCouponAdapter = (MyCouponAdapter)this.owner;
                final MyCouponModel myCouponModel = (MyCouponModel)this.model;
                final MyCouponAdapter.MyCouponItemViewHolder myCouponItemViewHolder = (MyCouponAdapter.MyCouponItemViewHolder)this.holder;
                final int viewTypeItemTag = MyCouponAdapter.viewTypeItemTag;
                final Function2 callback = myCouponAdapter.getOnMyCouponClick();
                if (callback != null) {
                    // The callback is read through getOnMyCouponClick; a null result means the
                    // click is ignored.
                    callback.invoke((Object)myCouponModel, (Object)myCouponItemViewHolder.getAdapterPosition());
                }
                return;
            }
            case 11: {
                final EventItem eventItem = (EventItem)this.owner;
                final ProductAdapter.ProductViewHolder productViewHolder = (ProductAdapter.ProductViewHolder)this.model;
                final ProductAdapter productAdapter = (ProductAdapter)this.holder;
                final int viewType = ProductAdapter.ProductViewHolder.viewType;
                // Toggles the item's own flag, then sets the row's checkbox to the new value
                // directly instead of refreshing the row.
                eventItem.setSelect(!eventItem.getSelect());
                ((AppCompatCheckBox)productViewHolder.getBinding().check).setChecked(eventItem.getSelect());
                final Function2 callback = productAdapter.getItemClickListener();
                if (callback != null) {
                    // The selected list is rebuilt from every item on each click, so it covers all
                    // rows, not just this one. For example, with 4 items of which 2 are selected,
                    // the callback gets a 2-item list and the count 4.
                    final Iterable items = productAdapter.getItems();
                    final ArrayList list = new ArrayList<EventItem>();
                    for (final Object item : items) {
                        if (((EventItem)item).getSelect()) {
                            list.add(item);
                        }
                    }
                    // The second argument is the total item count, not the clicked position.
                    callback.invoke((Object)list, (Object)productAdapter.getItems().size());
                }
                return;
            }
            case 10: {
                final EventAdapter eventAdapter = (EventAdapter)this.owner;
                final EventModel eventModel = (EventModel)this.model;
                final EventAdapter.EventViewHolder eventViewHolder = (EventAdapter.EventViewHolder)this.holder;
                final int viewType = EventAdapter.EventViewHolder.viewType;
                final Function2 callback = eventAdapter.getItemClickListener();
                if (callback != null) {
                    // Forwards the event and its position.
                    callback.invoke((Object)eventModel, (Object)eventViewHolder.getAdapterPosition());
                }
                return;
            }
            case 9: {
                final ChatListAdapter chatListAdapter = (ChatListAdapter)this.owner;
                final ChatModel chatModel = (ChatModel)this.model;
                final ChatListAdapter.ChatViewHolder chatViewHolder = (ChatListAdapter.ChatViewHolder)this.holder;
                final int viewType = ChatListAdapter.ChatViewHolder.viewType;
                final Function2 callback = chatListAdapter.itemClickListener;
                if (callback != null) {
                    // Forwards the chat conversation and its position.
                    callback.invoke((Object)chatModel, (Object)chatViewHolder.getAdapterPosition());
                }
                return;
            }
            case 8: {
                final ChatMessageState chatMessageState = (ChatMessageState)this.owner;
                final ChatDetailMessage chatDetailMessage = (ChatDetailMessage)this.model;
                final ChatDetailProductOutcomingViewHolder chatDetailProductOutcomingViewHolder = (ChatDetailProductOutcomingViewHolder)this.holder;
                final int defaultType = ChatDetailProductOutcomingViewHolder.defaultType;
                // For every chat-message kind, the listener receives the message together with the
                // layout_img view found in the holder's binding. When no listener is registered,
                // the click is ignored.
                final ChatMessageListener listener = chatMessageState.listener;
                if (listener != null) {
                    final RoundedView roundedView = (RoundedView)chatDetailProductOutcomingViewHolder.getBinding().findViewById(R.id.layout_img);
                    listener.onMessageClick(chatDetailMessage, (View)roundedView);
                }
                return;
            }
            case 7: {
                final ChatMessageState chatMessageState = (ChatMessageState)this.owner;
                final ChatDetailMessage chatDetailMessage = (ChatDetailMessage)this.model;
                final ChatDetailProductIncomingViewHolder chatDetailProductIncomingViewHolder = (ChatDetailProductIncomingViewHolder)this.holder;
                final int defaultType = ChatDetailProductIncomingViewHolder.defaultType;
                // Same as the outgoing product case, for an incoming product message.
                final ChatMessageListener listener = chatMessageState.listener;
                if (listener != null) {
                    final RoundedView roundedView = (RoundedView)chatDetailProductIncomingViewHolder.getBinding().findViewById(R.id.layout_img);
                    listener.onMessageClick(chatDetailMessage, (View)roundedView);
                }
                return;
            }
            case 6: {
                final ChatMessageState chatMessageState = (ChatMessageState)this.owner;
                final ChatDetailMessage chatDetailMessage = (ChatDetailMessage)this.model;
                final ChatDetailImageOutcomingViewHolder chatDetailImageOutcomingViewHolder = (ChatDetailImageOutcomingViewHolder)this.holder;
                // Same handling for an outgoing image message; this branch reads no view-type
                // constant.
                final ChatMessageListener listener = chatMessageState.listener;
                if (listener != null) {
                    final RoundedView roundedView = (RoundedView)chatDetailImageOutcomingViewHolder.getBinding().findViewById(R.id.layout_img);
                    listener.onMessageClick(chatDetailMessage, (View)roundedView);
                }
                return;
            }
            case 5: {
                final ChatMessageState chatMessageState = (ChatMessageState)this.owner;
                final ChatDetailMessage chatDetailMessage = (ChatDetailMessage)this.model;
                final ChatDetailImageIncomingViewHolder chatDetailImageIncomingViewHolder = (ChatDetailImageIncomingViewHolder)this.holder;
                // Same handling for an incoming image message.
                final ChatMessageListener listener = chatMessageState.listener;
                if (listener != null) {
                    final RoundedView roundedView = (RoundedView)chatDetailImageIncomingViewHolder.getBinding().findViewById(R.id.layout_img);
                    listener.onMessageClick(chatDetailMessage, (View)roundedView);
                }
                return;
            }
            case 4: {
                final ReviewImageAdapter reviewImageAdapter = (ReviewImageAdapter)this.owner;
                final ReviewUploadImgModel reviewUploadImgModel = (ReviewUploadImgModel)this.model;
                final ReviewImageAdapter.ImageViewHolder imageViewHolder = (ReviewImageAdapter.ImageViewHolder)this.holder;
                final int viewTypeImage = ReviewImageAdapter.ImageViewHolder.VIEW_TYPE_IMAGE;
                // Position and size are read before removal: the size decides the follow-up
                // notification, and the position tells RecyclerView which row went away.
                final int position = imageViewHolder.getAdapterPosition();
                final int size = reviewImageAdapter.getImages().size();
                // List.remove(Object) drops the first element equal to this model, while the
                // notification reports the clicked holder's position.
                reviewImageAdapter.getImages().remove(reviewUploadImgModel);
                reviewImageAdapter.notifyItemRangeRemoved(position, 1);
                // When the list held 8 images before this removal, row 0 is announced as inserted;
                // otherwise row 0 is only redrawn. For example, 8 images lead to
                // notifyItemInserted(0), while 5 images lead to notifyItemChanged(0).
                if (size == 8) {
                    reviewImageAdapter.notifyItemInserted(0);
                }
                else {
                    reviewImageAdapter.notifyItemChanged(0);
                }
                return;
            }
            case 3: {
                final EventMenuAdapter eventMenuAdapter = (EventMenuAdapter)this.owner;
                final MyEventModel myEventModel = (MyEventModel)this.model;
                final EventMenuAdapter.EventMenuViewHolder eventMenuViewHolder = (EventMenuAdapter.EventMenuViewHolder)this.holder;
                final int defaultValue = EventMenuAdapter.EventMenuViewHolder.defaultValue;
                final Function2 callback = eventMenuAdapter.listener;
                if (callback != null) {
                    // Forwards the user's event and its position to the adapter's listener field.
                    callback.invoke((Object)myEventModel, (Object)eventMenuViewHolder.getAdapterPosition());
                }
                return;
            }
            case 2: {
                final CheckBoxModel checkBoxModel = (CheckBoxModel)this.owner;
                final BrandSelectAdapter.BrandViewHolder brandViewHolder = (BrandSelectAdapter.BrandViewHolder)this.model;
                final BrandSelectAdapter brandSelectAdapter = (BrandSelectAdapter)this.holder;
                final int initialCount = BrandSelectAdapter.BrandViewHolder.initialCount;
                // Selection is toggled first. The branch below either shows both selected-state
                // views or sets them to 4, which is View.INVISIBLE: this hides them but keeps
                // their layout space.
                checkBoxModel.setSelect(!checkBoxModel.getSelect());
                if (checkBoxModel.getSelect()) {
                    final CustomImageView customImageView = (CustomImageView)brandViewHolder.binding.icSelect;
                    ViewUtils.show((View)customImageView);
                    final CircleImageView circleImageView = (CircleImageView)brandViewHolder.binding.imgLogoSelect;
                    ViewUtils.show((View)circleImageView);
                }
                else {
                    final CustomImageView customImageView = (CustomImageView)brandViewHolder.binding.icSelect;
                    customImageView.setVisibility(4);
                    final CircleImageView circleImageView = (CircleImageView)brandViewHolder.binding.imgLogoSelect;
                    circleImageView.setVisibility(4);
                }
                final Function2 callback = brandSelectAdapter.onSelectListener;
                if (callback != null) {
                    // The callback receives the model itself, now carrying the toggled flag, plus
                    // the row's position.
                    callback.invoke((Object)checkBoxModel, (Object)brandViewHolder.getAdapterPosition());
                }
                return;
            }
            case 1: {
                final DetailAdsAdapter adsListAdapter = (DetailAdsAdapter)this.owner;
                final AdsListResponse adsListResponse = (AdsListResponse)this.model;
                final DetailAdsAdapter.DescriptionViewHolder descriptionViewHolder = (DetailAdsAdapter.DescriptionViewHolder)this.holder;
                final int noFlags = DetailAdsAdapter.DescriptionViewHolder.NO_FLAGS;
                final Function2 callback = adsListAdapter.onNotificationChanged;
                if (callback != null) {
                    // The callback gets the flag as it stood before this click, with null read as
                    // false. It fires whether or not the user is allowed to toggle.
                    final Boolean notification = adsListResponse.getNotification();
                    boolean booleanValue;
                    if (notification == null) {
                        booleanValue = false;
                    }
                    else {
                        booleanValue = notification;
                    }
                    callback.invoke((Object)adsListResponse, (Object)booleanValue);
                }
                final boolean loggedInDefault = false;
                final SecurePrefs instance = SecurePrefs.INSTANCE;
                final String token = instance.getString("token");
                boolean tokenEmpty;
                // A null or zero-length token counts as signed out.
                if (token != null && token.length() != 0) {
                    tokenEmpty = false;
                }
                else {
                    tokenEmpty = true;
                }
                // only a signed-in, non-anonymous user may toggle the notification
                boolean loggedIn = loggedInDefault;
                if (!tokenEmpty) {
                    final String userType = instance.getString("user_type");
                    loggedIn = loggedInDefault;
                    // Objects.equals accepts a null user_type, which counts as not anonymous and
                    // so allows the toggle.
                    if (!Objects.equals(userType, "type_anonymous")) {
                        loggedIn = true;
                    }
                }
                if (loggedIn) {
                    // The new flag is the inverse of what the checked view currently shows, not of
                    // the model's flag. bindNotification then redraws the row from the model.
                    adsListResponse.setNotification(((AppCompatCheckedTextView)descriptionViewHolder.getU().notification).isChecked() ^ true);
                    descriptionViewHolder.bindNotification(adsListResponse);
                }
                return;
            }
            case 0: {
                final AddressListAdapter addressListAdapter = (AddressListAdapter)this.owner;
                final String s = (String)this.model;
                final AddressListAdapter.AddressViewHolder addressViewHolder = (AddressListAdapter.AddressViewHolder)this.holder;
                final Function2 callback = addressListAdapter.getOnItemClickListener();
                if (callback != null) {
                    // Here the model is a plain String; the callback gets it along with the
                    // position.
                    callback.invoke((Object)s, (Object)addressViewHolder.getAdapterPosition());
                }
                return;
            }
        }
    }

    /**
     * Kind 11 stores the item as owner, the view holder as model and the adapter as holder,
     * matching the casts in its branch.
     */
    public ClickDispatcher(EventItem owner, ProductAdapter.ProductViewHolder model, ProductAdapter holder) {
        kind = 11;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Kind 22 has no case label, so onClick handles it in the default branch.
     */
    public ClickDispatcher(CheckBoxModel owner, BrandTagAdapter.ItemViewHolder model, BrandTagAdapter holder) {
        kind = 22;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Kind 2 uses the same role swap as kinds 11 and 22: model object first, then holder, then
     * adapter.
     */
    public ClickDispatcher(CheckBoxModel owner, BrandSelectAdapter.BrandViewHolder model, BrandSelectAdapter holder) {
        kind = 2;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(AddressListAdapter owner, String model, AddressListAdapter.AddressViewHolder holder) {
        kind = 0;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(EventDetailAdapter owner, EventItem model, EventDetailAdapter.ItemViewHolder holder) {
        kind = 13;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(EventFormAdapter owner, EventShoppers model, EventFormAdapter.ShopperViewHolder holder) {
        kind = 14;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Kind 1 reads SecurePrefs only when clicked, so the sign-in check reflects the state at that
     * moment.
     */
    public ClickDispatcher(DetailAdsAdapter owner, AdsListResponse model, DetailAdsAdapter.DescriptionViewHolder holder) {
        kind = 1;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(CategoryAdapter owner, CategoryModel model, CategoryAdapter.CategoryViewHolder holder) {
        kind = 15;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(BravoBexAdapter owner, TagBrandModel model, BravoBexAdapter.BrandViewHolder holder) {
        kind = 16;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(HighlightArticleAdapter owner, Data model, HighlightArticleAdapter.HighlightViewHolder holder) {
        kind = 17;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(BrandBrancheAdapter owner, BrandBranche model, BrandBrancheAdapter.BrandBrancheViewHolder holder) {
        kind = 18;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(EventMenuAdapter owner, MyEventModel model, EventMenuAdapter.EventMenuViewHolder holder) {
        kind = 3;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(AddressAdapter owner, AddressModel model, AddressAdapter.AddressViewHolder holder) {
        kind = 19;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(PaymentMethodAdapter owner, PaymentMethodModel model, PaymentMethodAdapter.PaymentMethodViewHolder holder) {
        kind = 20;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Kind 4 changes the image list returned by the adapter on each click instead of only
     * reporting it.
     */
    public ClickDispatcher(ReviewImageAdapter owner, ReviewUploadImgModel model, ReviewImageAdapter.ImageViewHolder holder) {
        kind = 4;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    /**
     * Kinds 5 to 8 share the ChatMessageState owner type and differ only in holder type, which is
     * how the overloads pick the kind.
     */
    public ClickDispatcher(ChatMessageState owner, ChatDetailMessage model, ChatDetailImageIncomingViewHolder holder) {
        kind = 5;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(ChatMessageState owner, ChatDetailMessage model, ChatDetailImageOutcomingViewHolder holder) {
        kind = 6;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(ChatMessageState owner, ChatDetailMessage model, ChatDetailProductIncomingViewHolder holder) {
        kind = 7;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(ChatMessageState owner, ChatDetailMessage model, ChatDetailProductOutcomingViewHolder holder) {
        kind = 8;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(ChatListAdapter owner, ChatModel model, ChatListAdapter.ChatViewHolder holder) {
        kind = 9;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(EventAdapter owner, EventModel model, EventAdapter.EventViewHolder holder) {
        kind = 10;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(MyCouponAdapter owner, MyCouponModel model, MyCouponAdapter.MyCouponItemViewHolder holder) {
        kind = 12;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    public ClickDispatcher(CouponBranchAdapter owner, CouponBranchModel model, CouponBranchAdapter.BranchViewHolder holder) {
        kind = 21;
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }
}
