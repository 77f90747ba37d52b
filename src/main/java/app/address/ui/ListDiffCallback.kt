/*
 * Supplies DiffUtil with the sizes, item identity and content equality of an old and a new list,
 * where the type code picks which model class items are cast to and which key identifies them.
 * Sizes and content checks read both lists the same way for every type; only identity depends on
 * the type.
 */
package app.address.ui

import androidx.recyclerview.widget.DiffUtil
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.chat.ChatModel
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.comment.PromotionComment

/**
 * Note the argument order: the new list comes first and the old list second.
 */
class ListDiffCallback(private var newList: MutableList<*>,private var oldList: MutableList<*>,private val type: Int)
    :
    DiffUtil.Callback() {
    /**
     * Every branch returns newList.size, so the type code has no effect on the size.
     */
    override fun getNewListSize(): Int {
        return when(type){
            0 ->{
                newList.size
            }
            1 ->{
                newList.size
            }
            2->{
                newList.size
            }
            3->{
                newList.size
            }
            4->{
                newList.size
            }
            else ->{
                newList.size
            }
        }
    }

    override fun getOldListSize(): Int {
        return when(type){
            0->{
                oldList.size
            }
            1->{
                oldList.size
            }
            2->{
                oldList.size
            }
            3->{
                oldList.size
            }
            4->{
                oldList.size
            }
            else ->{
                oldList.size
            }
        }
    }

    /**
     * Compares with ==, so the result follows the models' own equals; DiffUtil asks this only for
     * pairs already judged to be the same item.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(type){
            0->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }
            1->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }
            2->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }
            3->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }
            4->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }
            else ->{
                newList[newItemPosition] == oldList[oldItemPosition]
            }

        }
    }

    /**
     * Type 0 matches AddressModel by id, 1 HistoryOrder, 3 MyCouponModel, 4 Data, and any other
     * code, such as 5 or -1, PromotionComment; an item of another class throws ClassCastException.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(type){
            0->{
                (newList[newItemPosition] as AddressModel).id == (oldList[oldItemPosition] as AddressModel).id
            }
            1->{
                (newList[newItemPosition] as HistoryOrder).id == (oldList[oldItemPosition] as HistoryOrder).id
            }
            // Chats are matched by roomId rather than by id.
            2->{
                (newList[newItemPosition] as ChatModel).roomId == (oldList[oldItemPosition] as ChatModel).roomId
            }
            3->{
                (newList[newItemPosition] as MyCouponModel).id == (oldList[oldItemPosition] as MyCouponModel).id
            }
            4->{
                (newList[newItemPosition] as Data).id == (oldList[oldItemPosition] as Data).id
            }
            else ->{
                (newList[newItemPosition] as PromotionComment).id == (oldList[oldItemPosition] as PromotionComment).id
            }
        }
    }
}
