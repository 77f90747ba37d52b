/*
 * Binds a list of order products into RecyclerView rows. Each row gets an image loaded through
 * Glide with a spinning progress drawable as its placeholder, plus the name, description, unit and
 * full prices, quantity and a computed line total. The holder keeps its spinner so that a rebind
 * or recycle can stop the previous one before it is replaced or dropped. The full price and its
 * line are shown only when the full price is nonzero.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import utils.ShareUtils
import com.velvenex.android.R
import com.velvenex.android.model.order.OrderProduct
import ui.binding.AdapterOrderProductBinding

/**
 * Items are read by position on each bind, and the adapter itself makes no notify call when this
 * list is replaced.
 */
class OrderProductAdapter(var products: List<OrderProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ViewHolder(val binding: AdapterOrderProductBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        var progressDrawable: CircularProgressDrawable? = null
    }

    override fun getItemCount() = products.size

    /**
     * Stops the holder's spinner when the row is recycled, so a drawable that is no longer in use
     * keeps no animation running.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).progressDrawable?.stop()
        holder.progressDrawable = null
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder

        val item = products[position]


        // Hiển thị ảnh
        val requestBuilder = DimenUtils.glideWith(holder.binding.root.context)
            .load(item.image)
            .centerCrop()
            .skipMemoryCache(false)


        // Spinner shown as placeholder while the image loads
        holder.progressDrawable?.stop()
        // A fresh spinner is made on every bind; the holder's previous one was stopped just above,
        // so only the current one animates.
        val drawable = CircularProgressDrawable(AppContext.context)
        holder.progressDrawable = drawable
        drawable.strokeWidth = 5.0f
        drawable.centerRadius = 30.0f
        drawable.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
        drawable.start()

        requestBuilder.placeholder(drawable)
            .error(R.drawable.img_load_error)
            .into(holder.binding.img)
        holder.binding.fullPrice.showLine()
        holder.binding.name.text = item.name
        holder.binding.des.text = item.description
        holder.binding.fullPrice.text = String.format(holder.context.getString(R.string.baht), ShareUtils.formatNumber(item.fullPrice.toString()))
        holder.binding.price.text = String.format(holder.context.getString(R.string.baht), ShareUtils.formatNumber(item.price.toString()))

        holder.binding.quantity.text = String.format(holder.context.getString(R.string.quantity),
            ShareUtils.formatNumber( item.quantity.toString() ))

        // A null quantity or price counts as zero; for example, quantity 3 at price 49.5 gives
        // 148.5, and a null price gives 0.0.
        val totalPrice = (item.quantity?.toDouble() ?: 0.0) * (item.price ?: 0.0)

        holder.binding.totalPrice.text = String.format(holder.context.getString(R.string.baht),
            ShareUtils.formatNumber( totalPrice.toString() ))


        // A missing or zero full price hides the full-price text and its line, and any other value
        // shows both; setting both branches resets visibility left over from a recycled row.
        if (item.fullPrice == null || item.fullPrice == 0.0) {
            ViewUtils.hide(holder.binding.fullPrice)
            ViewUtils.hide(holder.binding.line)

        } else {
            ViewUtils.show(holder.binding.fullPrice)
            ViewUtils.show(holder.binding.line)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }
}
