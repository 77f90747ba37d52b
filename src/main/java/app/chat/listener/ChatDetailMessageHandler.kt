/*
 * Turns taps on chat message rows into navigation from the chat detail screen. A message carrying
 * a uri, image or url opens the full-screen image viewer with a shared-element transition. An
 * order card asks the activity's order view model to check the order status while the loading view
 * is shown. An update card opens the order history detail, and the one-argument message click
 * shows the shopper credit dialog. Every handler reads its state from the activity it was built
 * with.
 */
package app.chat.listener

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import kotlin.Function1
import app.chat.listener2.ChatMessageListener
import app.glide.DimenUtils
import app.shopper.credit.ShopperCreditDialog
import app.ui.widget.ViewUtils
import com.velvenex.android.model.chat.ChatModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.module.image.ImageViewActivity
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class ChatDetailMessageHandler(val activity: ChatDetailActivity) : ChatMessageListener {
    /**
     * Set as the credit dialog's id listener so that any text the dialog reports just closes it;
     * the text itself is ignored.
     */
    class DismissDialogAction(private val dialog: ShopperCreditDialog) : Function1<String, Unit> {
        override fun invoke(text: String) {
            dialog.dismiss()
        }
    }

    // chatModel is lateinit; while it is not set yet there is no model to read a name from
    private fun initializedChatModel(): ChatModel? = try {
        activity.chatModel
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    override fun onMessageClick(model: ChatDetailMessage, view: View) {
        // The title is the sender's display name: the shopper profile for "SHOPPER" messages and
        // the buyer profile for any other source. An unset chat model or a missing profile gives
        // an empty title.
        val name = if (model.source == "SHOPPER") {
            val chatModel = initializedChatModel()
            if (chatModel == null) "" else chatModel.profileShopper?.displayName
        } else {
            val chatModel = initializedChatModel()
            if (chatModel == null) "" else chatModel.profileBuyer?.displayName
        }
        // Pairs the tapped view with the "detail:header:image" transition name, so the viewer can
        // animate from it.
        val options: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
            activity,
            Pair(view, "detail:header:image")
        )
        val byName = name ?: ""
        // A message with a uri opens the viewer here; otherwise one of the image or url branches
        // below runs, so one click starts one activity.
        if (!model.payload?.uri.isNullOrEmpty()) {
            val extra = model.payload?.uri ?: ""
            // The timestamp is shown as a two-digit day, a short month name and a four-digit year.
            val timeStamp = DimenUtils.formatDate(DimenUtils.toDate(model.timestamp), "dd MMM yyyy")

            val options2: Bundle? = options.toBundle()
            val intent = Intent(activity, ImageViewActivity::class.java)
            intent.putExtra("uri", extra)
            intent.putExtra("date", timeStamp)
            intent.putExtra("title", byName)
            // The animation extra is added only when no options bundle could be built.
            if (options2 == null) {
                intent.putExtra("animation", true)
            }
            activity.startActivity(intent, options2)
        } else if (!model.payload?.image.isNullOrEmpty()) {
            val extra = model.payload?.image ?: ""
            val timeStamp = DimenUtils.formatDate(DimenUtils.toDate(model.timestamp), "dd MMM yyyy")
            ImageViewActivity.start(
                activity,
                extra,
                timeStamp,
                byName,
                options.toBundle()
            )
        } else {
            val extra = model.payload?.url ?: ""
            val timeStamp = DimenUtils.formatDate(DimenUtils.toDate(model.timestamp), "dd MMM yyyy")
            ImageViewActivity.start(
                activity,
                extra,
                timeStamp,
                byName,
                options.toBundle()
            )
        }
    }

    override fun onOrderClick(message: ChatDetailMessage) {
        // A missing payload id falls back to 0 and a missing post_id to an empty string, so the
        // status check still runs.
        ViewUtils.show(activity.binding.loading)
        activity.orderViewModel.checkStatusOrder(
            message.payload?.id?.toLong() ?: 0L,
            message.payload?.post_id ?: ""
        )
    }

    override fun onUpdateClick(message: ChatDetailMessage) {
        // Nothing opens when the payload or its order_id is missing.
        message.payload?.order_id?.let {
            HistoryDetailActivity.start(activity, it.toLong())
        }
    }

    override fun onMessageClick(model: ChatDetailMessage) {
        val dialog = ShopperCreditDialog.newInstance(activity.shopperId, false)
        dialog.idListener = DismissDialogAction(dialog)
        // Shown on the activity's fragment manager under the "show_credit" tag.
        dialog.show(activity.supportFragmentManager, "show_credit")
    }
}
