/*
 * Forwards a click on a chat message view to one of three callbacks on the listener held by a
 * ChatMessageState, and the type fixed at construction decides which one. Types 0, 1, 4 and 5 call
 * onMessageClick, type 2 calls onOrderClick, and type 3, 6 or any other value calls onUpdateClick,
 * each time with the message captured at construction.
 */
package app.chat.listener2;

import android.view.View;

import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which incoming view holder's click this listener handles.
    public final int type;
    /**
     * Passed unchanged to whichever callback the type selects.
     */
    public final ChatDetailMessage message;
    /**
     * The listener is read from this state on each click rather than stored here, so a listener
     * set or cleared later is honoured; when it is null the click does nothing.
     */
    public final ChatMessageState payloadListener;

    public ActionClickListener(ChatMessageState payloadListener, ChatDetailMessage message, int type) {
        this.type = type;
        this.payloadListener = payloadListener;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageListener listener;
        switch (this.type) {
            case 0: {
                // Throws if payloadListener is null, before its listener field is read; each
                // branch repeats this check.
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    // Unlike the other branches, this one does not check message for null before
                    // passing it on.
                    listener.onMessageClick(this.message);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    // Throws if message is null, so the callback never receives null here.
                    Intrinsics.checkNotNull(this.message);
                    listener.onMessageClick(this.message);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onOrderClick(this.message);
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onUpdateClick(this.message);
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onMessageClick(this.message);
                }
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onMessageClick(this.message);
                }
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onUpdateClick(this.message);
                }
                break;
            }
            // Any type other than 0 to 6, including a negative one, ends up here with the same
            // onUpdateClick call as types 3 and 6.
            default: {
                Intrinsics.checkNotNullParameter(this.payloadListener, "$payloadListener");
                listener = this.payloadListener.listener;
                if(listener != null) {
                    Intrinsics.checkNotNull(this.message);
                    listener.onUpdateClick(this.message);
                }
                break;
            }
        }
    }
}
