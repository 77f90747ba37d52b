/*
 * Handles the two buttons of the product-selection dialog, chosen by the action code given at
 * construction: 0 closes the dialog and any other value sends the selected item into chat. The
 * send path copies dialog state (room, last message time, carried detail, typed text) into the
 * shared ChatViewModel. It then builds a product message, plus a text message when text was typed,
 * and hands them to the view model in one call. Afterwards it reports the interest three ways: a
 * hot-items stats coroutine on the EventViewModel scope, a Firebase Analytics event and an Adjust
 * event.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.R;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest;
import com.velvenex.android.model.event.EventBrand;
import com.velvenex.android.model.event.EventItem;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;

import app.analytics.AnalyticsTracker;
import app.auth2.CustomEditTextBinding;
import app.viewmodel.ChatViewModel;
import app.viewmodel.EventStatsHotItemsCoroutine;
import app.viewmodel.EventViewModel;

import appstate.AppContext;



import databinding.AdapterMyHistoryOrderBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ShareUtils;

import java.util.Objects;

/**
 * One instance per button: action picks the branch and host supplies all data, and both are fixed
 * for the listener's lifetime.
 */
public final class ChatInterestClickListener implements View.OnClickListener {
    public final int action;
    public final SelectProductDialog host;

    @Override
    public final void onClick(View view) {
        int flags = this.action;
        switch (flags) {
            case 0: {
                DialogFragment dialog = this.host;
                flags = SelectProductDialog.DEFAULT_FLAGS;
                // Throws NullPointerException if the listener was built with a null host, before
                // anything is dismissed.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                SelectProductDialog dialog = this.host;
                flags = SelectProductDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ChatViewModel chatViewModel = dialog.getChatViewModel();
                CustomEditTextBinding binding = dialog.binding;
                // binding is unset until the dialog's view exists; reading it earlier throws
                // UninitializedPropertyAccessException rather than failing later on a null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Whatever is in the edit field is stored as the current shopper id, and its
                // length later decides whether a text message goes out with the product card.
                String message = String.valueOf(((CustomEditTextMain) ((AdapterMyHistoryOrderBinding) binding.inner).editText).getText());
                Objects.requireNonNull(chatViewModel);
                chatViewModel.setCurrentShopperId(message);
                EventItem item = dialog.item;
                // Room id, last-activity seconds and last message go into the shared view model
                // before sending, because the send calls below read the room id back from it.
                dialog.getChatViewModel().setCurrentRoomId(dialog.roomId);
                dialog.getChatViewModel().setLastActiveSeconds(dialog.lastMessageTime);
                // A null carried detail is stored as an empty string, so lastMessage below is
                // empty rather than null in that case.
                dialog.getChatViewModel().setLastMessage(dialog.carryDetail != null ? dialog.carryDetail : "");
                String eventId = dialog.eventId;
                String eventTitle = dialog.eventTitle;
                Double fullPrice = item.getFull_price();
                Double price = item.getPrice();
                String image = item.getImage();
                String id = item.getId();
                String name = item.getName();
                String lastMessage = dialog.getChatViewModel().getLastMessage();
                // Positional constructor: only name, image, full price, price, event title, event
                // id, item id, the literal "none" and the last message are filled, and every other
                // slot is null. Swapping two String arguments would still compile, so keep the
                // order exact.
                ChatDetailPayload payload = new ChatDetailPayload(null, null, null, name, null, image, fullPrice,
                        price, eventTitle, eventId, id, null, "none", null, null, null, null, null, null, null, null, null, null,
                        null, null, null, lastMessage);
                ChatDetailRequest request = new ChatDetailRequest("product", payload);
                // Non-empty typed text sends two requests, product then text; an empty field sends
                // only the product card. Example: typing "hi" yields requests of type "product"
                // and "text".
                if ((dialog.getChatViewModel().getCurrentShopperId().length() > 0 ? 1 : 0) != 0) {
                    String text = dialog.getChatViewModel().getCurrentShopperId();
                    ChatDetailPayload textPayload = new ChatDetailPayload(text, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null);
                    ChatDetailRequest textRequest = new ChatDetailRequest("text", textPayload);
                    dialog.getChatViewModel().sendMessageChatFromEvent(dialog.getChatViewModel().getCurrentRoomId(), request, textRequest);
                } else {
                    dialog.getChatViewModel().sendMessageChatFromEvent(dialog.getChatViewModel().getCurrentRoomId(), request);
                }
                EventViewModel eventViewModel = dialog.getEventViewModel();
                String itemId = item.getId();
                // Fire-and-forget: the stats coroutine runs on the EventViewModel's main scope, so
                // the analytics below do not wait for it.
                BuildersKt.launch(eventViewModel.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EventStatsHotItemsCoroutine(eventViewModel, itemId).sendStatsEventHotItems(continuation));
                // The analytics values are read back from the request just built, so they match
                // what was sent. The Adjust event id may stay null, while the Firebase path below
                // falls back to an empty string.
                ChatDetailPayload eventPayload = request.getPayload();
                String callbackItem = eventPayload == null ? null : eventPayload.getEvent_id();
                ChatDetailPayload pathPayload = request.getPayload();
                String secondItem = "";
                String pathEventId;
                if (pathPayload == null || (pathEventId = pathPayload.getEvent_id()) == null) {
                    pathEventId = "";
                }
                // Example: event id "42" gives "/s/42"; a null event id gives "/s/".
                String itemPath = "/s/" + pathEventId;
                ChatDetailPayload titlePayload = request.getPayload();
                String itemTitle = titlePayload == null ? null : titlePayload.getEvent_title();
                ChatDetailPayload itemPayload = request.getPayload();
                if (itemPayload != null) {
                    String payloadItemId = itemPayload.getItem_id();
                    if (payloadItemId != null) {
                        // secondItem keeps its empty-string default when there is no payload or no
                        // item id.
                        secondItem = payloadItemId;
                    }
                }
                ChatDetailPayload namePayload = request.getPayload();
                String secondTitle = namePayload == null ? null : namePayload.getName();
                EventBrand brand = dialog.brand;
                String brandName = brand == null ? null : brand.getName();
                // The Firebase instance is cached in a static field on first use, so later clicks
                // skip the lookup.
                if (AnalyticsTracker.firebaseAnalytics == null) {
                    AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(dialog.requireContext());
                }
                FirebaseAnalytics cached = AnalyticsTracker.firebaseAnalytics;
                FirebaseAnalytics analytics = cached == null ? FirebaseAnalytics.getInstance(dialog.requireContext()) : cached;
                Bundle bundle = new Bundle();
                // Each value passes through ShareUtils.sanitize before logging. The keys pair path
                // and title for the event, id and title for the item, and add the brand name,
                // which is null when the dialog has no brand.
                bundle.putString("custom_item", ShareUtils.sanitize(itemPath));
                bundle.putString("custom_item_title", ShareUtils.sanitize(itemTitle));
                bundle.putString("custom_item_2", ShareUtils.sanitize(secondItem));
                bundle.putString("custom_item_title_2", ShareUtils.sanitize(secondTitle));
                bundle.putString("custom_brand_name", ShareUtils.sanitize(brandName));
                analytics.logEvent("interest_shopping", bundle);
                // The Adjust event token is a string resource, loaded through the application
                // context singleton rather than the dialog.
                String eventToken = AppContext.INSTANCE.getContext().getString(R.string.adjust_event_shopper_interest_item);
                Intrinsics.checkNotNullExpressionValue(eventToken, "ContexterManager.getInst\u2026nt_shopper_interest_item)");
                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                // Here custom_item carries the raw event id, unlike the Firebase bundle, where
                // custom_item is the /s/ path.
                adjustEvent.addCallbackParameter("custom_item", callbackItem);
                Adjust.trackEvent(adjustEvent);
                return;
            }
        }
    }

    public ChatInterestClickListener(SelectProductDialog host, int action) {
        this.action = action;
        this.host = host;
    }

}
