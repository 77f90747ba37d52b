/*
 * Reacts to results for the event form screen, with the type field choosing how each value is
 * read. Type 0 takes a ChatDetailModel: it records the chat room id and last-active time on the
 * form view model, sends a product chat message built from the event item in the intent, logs
 * Firebase and Adjust interest events, and launches a hot-item stats request. Type 1 takes a
 * Boolean: it hides the loader, may trigger an automatic message into the stored room, and
 * schedules an ActionRunnable after a delay. Other types show an ErrorModel. The room id stored by
 * the type-0 path is the one the type-1 path reads back through getCurrentRoomId.
 */
package app.event2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.lifecycle.Observer;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest;
import com.velvenex.android.model.event.EventBrand;
import com.velvenex.android.model.event.EventItem;
import com.velvenex.android.module.main.event.form.EventFormActivity;

import java.util.Objects;

import app.analytics.AnalyticsTracker;

import app.shopper.event.ActionRunnable;

import app.viewmodel.ChatViewModel;
import app.viewmodel.EventStatsHotItemsCoroutine;
import app.viewmodel.EventViewModel;

import appstate.AppContext;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ShareUtils;

public final class EventFormObserver implements Observer {

    public final int type;
    public final EventFormActivity activity;

    @Override
    public final void onChanged(final Object obj) {

        int switch1 = type;

        switch (switch1) {

            case 0: {
                final EventFormActivity eventFormActivity = activity;
                final ChatDetailModel chatDetailModel = (ChatDetailModel) obj;
                // The "item" extra is required: when it is missing this throws before anything is
                // sent, and it must be an EventItem for the cast below.
                final Parcelable parcelableExtra = eventFormActivity.getIntent().getParcelableExtra("item");
                Objects.requireNonNull(parcelableExtra);
                final EventItem eventItem = (EventItem) parcelableExtra;
                ChatViewModel formViewModel = eventFormActivity.getFormViewModel();
                final ChatModel room = chatDetailModel.getRoom();
                // A room id is required here; because a null room also yields a null id, the
                // direct getRoom() calls further down are safe from a null room.
                final String roomId = room == null ? null : room.getRoomId();
                Objects.requireNonNull(roomId);
                formViewModel.setCurrentRoomId(roomId);
                formViewModel = eventFormActivity.getFormViewModel();
                final ChatDetailMessage lastMessage = chatDetailModel.getRoom().getLastMessage();
                final String timestamp = lastMessage == null ? null : lastMessage.getTimestamp();
                // A missing timestamp counts as 0; otherwise it is parsed as a double and
                // truncated toward zero, so "12.9" becomes 12.
                if (timestamp == null) {
                    formViewModel.setLastActiveSeconds((long) Double.parseDouble("0"));
                } else {
                    formViewModel.setLastActiveSeconds((long) Double.parseDouble(timestamp));
                }
                // Missing event extras become empty strings, so the payload never gets null for
                // the event id or title.
                final String stringExtra = eventFormActivity.getIntent().getStringExtra("event_id");
                final String eventId = stringExtra == null ? "" : stringExtra;
                final String stringExtra2 = eventFormActivity.getIntent().getStringExtra("event_title");
                final String eventTitle = stringExtra2 == null ? "" : stringExtra2;
                final Double fullPrice = eventItem.getFull_price();
                final Double price = eventItem.getPrice();
                final String image = eventItem.getImage();
                final String id = eventItem.getId();
                final String name = eventItem.getName();
                final String lastMessage2 = eventFormActivity.getFormViewModel().getLastMessage();
                // The product payload carries the item's name, image, full price and price, the
                // event title and id, the item id, the literal "none" and the view model's last
                // message, placed by constructor argument position; every other slot is null.
                final ChatDetailPayload request_payload = new ChatDetailPayload(null, null, null, name, null, image,
                        fullPrice, price, eventTitle, eventId, id, null, "none",
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        lastMessage2);
                final ChatDetailRequest chatDetailRequest = new ChatDetailRequest("product", request_payload);
                final ChatDetailPayload chatDetailPayload;
                // With a non-empty current shopper id, a second "text" request carrying only that
                // id is sent together with the product request; with an empty id only the product
                // request goes out.
                if (eventFormActivity.getFormViewModel().getCurrentShopperId().length() > 0) {
                    final String currentShopperId = eventFormActivity.getFormViewModel().getCurrentShopperId();
                    chatDetailPayload = new ChatDetailPayload(currentShopperId,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null);
                    final ChatDetailRequest chatDetailRequest2 = new ChatDetailRequest("text", chatDetailPayload);
                    eventFormActivity.getFormViewModel().sendMessageChatFromEvent(chatDetailModel.getRoom().getRoomId(), chatDetailRequest, chatDetailRequest2);
                } else {
                    eventFormActivity.getFormViewModel().sendMessageChatFromEvent(chatDetailModel.getRoom().getRoomId(), chatDetailRequest);
                }
                // Analytics values are read back from the product request's payload; the custom
                // item and item id fall back to empty strings, while event_id may stay null for
                // the Adjust parameter.
                final ChatDetailPayload payload = chatDetailRequest.getPayload();
                String event_id = payload == null ? null : payload.getEvent_id();
                final ChatDetailPayload payload2 = chatDetailRequest.getPayload();
                String custom_item = payload2 == null ? null : payload2.getEvent_id();
                if (custom_item == null) {
                    custom_item = "";
                }
                final String id2 = custom_item;
                final ChatDetailPayload payload3 = chatDetailRequest.getPayload();
                final String event_title = payload3 == null ? null : payload3.getEvent_title();
                final ChatDetailPayload payload4 = chatDetailRequest.getPayload();
                String item_id = payload4 == null ? null : payload4.getItem_id();
                if (item_id == null)
                    item_id = "";
                final ChatDetailPayload payload5 = chatDetailRequest.getPayload();
                final String name2 = payload5 == null ? null : payload5.getName();
                // The "event_brand" extra is optional: when it is absent the brand name logged is
                // null.
                final Parcelable parcelableExtra2 = eventFormActivity.getIntent().getParcelableExtra("event_brand");
                final EventBrand eventBrand = (EventBrand) parcelableExtra2;
                final String name3 = eventBrand == null ? null : eventBrand.getName();
                // Fills the shared firebaseAnalytics field on AnalyticsTracker on first use; the
                // fallback on the next line still covers a null field.
                if (AnalyticsTracker.firebaseAnalytics == null) {
                    AnalyticsTracker.firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                }
                final FirebaseAnalytics cachedAnalytics = AnalyticsTracker.firebaseAnalytics;
                final FirebaseAnalytics firebaseAnalytics = cachedAnalytics == null ? AnalyticsKt.getAnalytics(Firebase.INSTANCE) : cachedAnalytics;
                // Every value passes through ShareUtils.sanitize before being logged under the
                // "interest_shopping" event.
                final Bundle bundle = new Bundle();
                bundle.putString("custom_item", ShareUtils.sanitize(id2));
                bundle.putString("custom_item_title", ShareUtils.sanitize(event_title));
                bundle.putString("custom_item_2", ShareUtils.sanitize(item_id));
                bundle.putString("custom_item_title_2", ShareUtils.sanitize(name2));
                bundle.putString("custom_brand_name", ShareUtils.sanitize(name3));
                firebaseAnalytics.logEvent("interest_shopping", bundle);
                // The Adjust event token comes from a string resource, and the event id is
                // attached as its "custom_item" callback parameter.
                final String string = AppContext.INSTANCE.getContext().getString(R.string.adjust_event_shopper_interest_item);
                final AdjustEvent adjustEvent = new AdjustEvent(string);
                adjustEvent.addCallbackParameter("custom_item", event_id);
                Adjust.trackEvent(adjustEvent);
                final EventViewModel eventViewModel = eventFormActivity.getEventViewModel();
                final String id3 = eventItem.getId();
                // launch returns at once on the view model's main scope, so the hot-items stats
                // request for this item does not hold up this callback.
                final EventStatsHotItemsCoroutine eventStatsHotItemsCoroutine = new EventStatsHotItemsCoroutine(eventViewModel, id3);
                BuildersKt.launch(eventViewModel.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> eventStatsHotItemsCoroutine.sendStatsEventHotItems(continuation));
                break;
            }

            case 1: {
                final EventFormActivity eventFormActivity = activity;
                // A true result asks the view model to send its automatic message into the room
                // stored by the type-0 path.
                final Boolean b = (Boolean) obj;
                eventFormActivity.hideLoading();
                if (b.booleanValue()) {
                    eventFormActivity.getFormViewModel().triggerAutoMessage(eventFormActivity.getFormViewModel().getCurrentRoomId());
                }
                // The delayed ActionRunnable is posted whether the result is true or false, 800 ms
                // later on the calling thread's looper; that thread must have a Looper or
                // requireNonNull throws.
                final Looper myLooper = Looper.myLooper();
                Objects.requireNonNull(myLooper);
                new Handler(myLooper).postDelayed(new ActionRunnable(eventFormActivity), 800L);
                break;
            }

            // Any type other than 0 and 1 expects an ErrorModel, hiding the loader before the
            // error is shown.
            default: {
                final EventFormActivity eventFormActivity = activity;
                final ErrorModel errorModel = (ErrorModel) obj;
                eventFormActivity.hideLoading();
                eventFormActivity.showError(errorModel);
            }
        }
    }

    public EventFormObserver(final EventFormActivity eventFormActivity, final int type) {
        this.type = type;
        activity = eventFormActivity;
    }
}
