/*
 * Shows ChatModel rows in a RecyclerView, binding each row from the item at its position and
 * wiring taps through a ClickDispatcher built on every bind. updateItems replaces the whole list
 * and redraws every row. itemClickListener holds the tap callback that callers set; it stays null
 * until then.
 */
package app.chatlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import app.glide.DimenUtils
import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.chat.ChatModel
import databinding.AdapterChatListBinding

/**
 * Rows of the buyer's chat rooms: shopper avatar and name, the last message with its time, and the
 * buyer's unread count.
 */
class ChatListAdapter(var items: List<ChatModel>) : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {

    @JvmField
    var itemClickListener: ((ChatModel, Int) -> Unit)? = null

    fun setItemClickListener(listener: (ChatModel, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Shows a copy of the given chats, so later changes to the caller's list do not reach the rows.
     */
    fun updateItems(chats: List<ChatModel>) {
        items = ArrayList(chats)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(AdapterChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = items[position]
        val binding = holder.binding
        DimenUtils.glideWith(binding.root.context).loadString(chat.profileShopper?.profileImageUrl)
            .centerCrop()
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.img)
        binding.name.text = chat.profileShopper?.displayName
        val lastMessage = chat.lastMessage
        binding.message.text = lastMessage?.text
        // A null or empty timestamp leaves the date blank; otherwise the timestamp is parsed and
        // shown in a form like 05 Mar 14:30.
        binding.date.text = if (lastMessage?.timestamp.isNullOrEmpty()) "" else
            DimenUtils.formatDate(DimenUtils.toDate(lastMessage?.timestamp), "dd MMM HH:mm")
        // A missing buyer or count counts as zero: 3 shows the badge with "3", and 0 hides it.
        // Both branches are needed because a recycled row may still show an older badge.
        val unread = chat.buyer?.newMsg ?: 0
        if (unread > 0) {
            binding.badge.text = unread.toString()
            binding.badge.show()
        } else {
            binding.badge.hide()
        }
        // A new dispatcher on every bind ties the click to this row's current chat and holder.
        binding.layout.setOnClickListener(ClickDispatcher(this, chat, holder))
    }

    class ChatViewHolder(val binding: AdapterChatListBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
