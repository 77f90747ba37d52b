/*
 * Extension helpers for Android views, text fields, pagers and lists, plus a ViewUtils object that
 * re-exposes many of them as static methods for Java callers. Several helpers post work to a
 * Handler on the calling thread's looper, so they must be called on a thread that has a looper,
 * usually the main thread. Two helpers reach private state by reflection: the notification check
 * on older Android versions and the pager fling-speed change. The text watcher keeps a single
 * pending runnable and replaces it on every edit, so only the last edit within the delay reaches
 * the callback.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.shopper.event.ActionRunnable
import com.velvenex.android.R
import androidx.core.content.res.ResourcesCompat
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * Builds a new StartGravityHelper with Gravity.START on every call and attaches it to this list.
 */
fun RecyclerView.setStartGravity() = StartGravityHelper(Gravity.START).attachToRecyclerView(this)

fun AppCompatEditText.addDebouncedTextWatcher(
    debounceMillis: Long = 1L,
    isThaiOnly: Boolean=false,
    flag: Boolean = false,
    onTextDebounced: (String) -> Unit
) {
    // A Handler made with no arguments binds to the calling thread's looper, so the watcher must
    // be added on a thread that has one.
    val handler = Handler()
    // Holds the one pending run, shared across all edits, so each new edit can cancel the previous
    // one.
    var debounceRunnable: Runnable? = null

    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: android.text.Editable?) {
            // Cancelling first means rapid typing yields one callback. For example, with
            // debounceMillis = 300 and three keystrokes 100 ms apart, only the last scheduled run
            // fires.
            debounceRunnable?.let { handler.removeCallbacks(it) }  // Safely remove previous callback
            debounceRunnable = Runnable {
                 val currentText = s.toString().trim()
                 // Thai filtering applies only to non-blank text; blank text goes straight to the
                 // callback.
                 if(isThaiOnly && !currentText.isBlank()) {
                    // Keeps digits and characters in the Unicode Thai block, then cuts the result
                    // to at most five characters; for example, "abc12กขค" becomes "12กขค".
                    var currentTextFiltered = currentText.filter { it.isDigit() || it in '\u0E00'..'\u0E7F' }
                    if(currentTextFiltered.length > 5) currentTextFiltered=currentTextFiltered.substring(0,5)
                    // Calls setText only when filtering changed the text. That call fires
                    // afterTextChanged again, which schedules another run on the filtered text,
                    // and on that run the equality check stops any further setText.
                    if (currentTextFiltered != currentText) this@addDebouncedTextWatcher.setText(currentTextFiltered)
                    onTextDebounced(currentText)
                 }
                 else{
                     onTextDebounced(currentText)
                 }
            }
            handler.postDelayed(debounceRunnable!!, debounceMillis)
        }
    })
}

fun Context.areNotificationsEnabled(): Boolean {

    // API 24 and later use the compat check; older versions fall back to calling AppOpsManager by
    // reflection.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        NotificationManagerCompat.from(this).areNotificationsEnabled()
    } else {
        try {
            val context: Context = this
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = applicationContext.packageName
            val uid = appInfo.uid

            val appOpsClass: Class<*>
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow", Integer.TYPE,
                Integer.TYPE, java.lang.String::class.java
            )
            // This is a static field, so the object passed to get is ignored.
            val opPostNotificationValue =
                appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Int::class.javaObjectType) as Int

            // Notifications count as enabled only when the op mode equals MODE_ALLOWED; any other
            // mode returns false.
            return (checkOpNoThrowMethod.invoke(
                appOpsManager,
                opPostNotificationValue,
                uid,
                pkg
            ) as Int) == AppOpsManager.MODE_ALLOWED

        } catch (e: ClassNotFoundException) {

            // Each reflection or runtime failure in this branch reports notifications as enabled.
            return true

        } catch (e: NoSuchMethodException) {

            return true

        } catch (e: NoSuchFieldException) {

            return true

        } catch (e: InvocationTargetException) {

            return true

        } catch (e: IllegalAccessException) {

            return true

        } catch (e: RuntimeException) {

            return true
        }
    }

}

/**
 * Reads ViewPager2's private inner list and that list's private fling cap by reflection; if either
 * field name is missing, getDeclaredField throws NoSuchFieldException to the caller.
 */
@SuppressLint("PrivateApi")
fun ViewPager2.multiplyFlingVelocity() {
    // Access the private RecyclerView field of ViewPager2
    val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    // Access the private max fling velocity field of RecyclerView
    val fieldMaxFlingVelocity: Field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
    fieldMaxFlingVelocity.isAccessible = true
    // The cap is scaled from its current value, so each call multiplies again: 8000 becomes 32000
    // and then 128000.
    val maxFlingVelocity = fieldMaxFlingVelocity.get(recyclerView) as Int

    // set new faster flingVelocity
    fieldMaxFlingVelocity.set(recyclerView, maxFlingVelocity * 4)
}

/**
 * setGone, setInvisible and setVisible call setVisibility exactly as gone, invisible and visible
 * do further down.
 */
fun View.setGone() = setVisibility(View.GONE)
fun View.setInvisible() = setVisibility(View.INVISIBLE)
fun View.setVisible() = setVisibility(View.VISIBLE)

fun NestedScrollView.scrollViewDelayed(delayMillis: Int, value: Int) {
    // Looper.myLooper()!! throws if the calling thread has no looper; otherwise the runnable runs
    // on that thread after delayMillis.
    Handler(Looper.myLooper()!!).postDelayed(ScrollViewRunnable(value, this), delayMillis.toLong())
}
fun RecyclerView.scheduleRecyclerRefresh() {
        // Uses a fixed 50 ms delay on the calling thread's looper, with a new Handler made on each
        // call.
        Handler(Looper.myLooper()!!).postDelayed(ActionRunnable(this), 50)
}
fun TextView.setFontFromResource(fontResId: Int) {
    // ResourcesCompat.getFont throws if no font resource exists with this id.
    typeface = ResourcesCompat.getFont(context, fontResId)
}
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // The cast throws ClassCastException if the view's layout params carry no margins, for example
    // plain ViewGroup.LayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // A null argument keeps the current margin; for example, setMargins(top = 8) leaves left,
    // right and bottom unchanged.
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    // Assigning the params back makes the view request a new layout, so the new margins take
    // effect.
    layoutParams = params
}

inline fun View.setClickAction(crossinline callback: (View) -> Unit) {
    // crossinline lets the callback be captured inside the ClickThrottleListener lambda; this
    // listener replaces any earlier click listener on the view.
    var listener = ClickThrottleListener { v -> callback(v) }
    setOnClickListener(listener)
}

inline fun TextView.linkifySpan(textToLinkify: String, crossinline action: () -> Unit) {
    // A transparent highlight means tapping the link draws no selection background.
    this.highlightColor =
        ContextCompat.getColor(this.context, R.color.transparent)
    val text = SpannableString(this.text)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@linkifySpan.context, R.color.link_blue)
        }
    }

    // Only the first occurrence gets the span, and textToLinkify must occur in the text, or
    // indexOf returns -1 and setSpan throws.
    text.setSpan(
        clickableSpan,
        this.text.indexOf(textToLinkify),
        this.text.indexOf(textToLinkify) + textToLinkify.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = text
    // LinkMovementMethod routes taps to the ClickableSpan; without it, onClick never fires.
    this.movementMethod = LinkMovementMethod.getInstance()

}

fun TextView.setStrikeThrough(enabled: Boolean) {
    // Sets or clears only the strike-through bit, so underline and the other paint flags stay as
    // they were.
    paintFlags = if (enabled) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * hide and gone both use GONE, so the hidden view also gives up its layout space, unlike
 * invisible.
 */
fun View.show() = setVisibility(View.VISIBLE)
fun View.hide() = setVisibility(View.GONE)
fun View.gone() = setVisibility(View.GONE)
fun View.visible() = setVisibility(View.VISIBLE)
fun View.invisible() = setVisibility(View.INVISIBLE)

/**
 * Shown when visible is true, gone otherwise.
 */
fun View.setVisible(visible: Boolean) = setVisibility(if (visible) View.VISIBLE else View.GONE)

/**
 * colorResId is a color resource id, resolved through this view's context.
 */
fun TextView.setTextColorRes(colorResId: Int) = setTextColor(ContextCompat.getColor(context, colorResId))

/**
 * Stops the pager's inner list from drawing the over-scroll glow at either end.
 */
fun ViewPager2.disableOverScroll() {
    // getChildAt(0) returns null when the pager has no children, and the safe call then skips the
    // change.
    getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * The pager no longer follows swipes; it still changes page from code.
 */
fun ViewPager2.disableUserInput() {
    isUserInputEnabled = false
}

/**
 * Static forms of the view helpers above, for callers that write ViewUtils.x(view, ...).
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    @JvmOverloads
    fun setMargins(view: View, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
        view.setMargins(left, top, right, bottom)

    @JvmStatic
    fun setFontFromResource(textView: TextView, fontResId: Int) = textView.setFontFromResource(fontResId)

    @JvmStatic
    fun setStrikeThrough(textView: TextView, enabled: Boolean) = textView.setStrikeThrough(enabled)

    @JvmStatic
    fun setTextColorRes(textView: TextView, colorResId: Int) = textView.setTextColorRes(colorResId)

    /**
     * Passes an ordinary lambda into the inline extension, which wraps it in the same way as any
     * other callback.
     */
    @JvmStatic
    fun setClickAction(view: View, callback: (View) -> Unit) = view.setClickAction(callback)

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean = context.areNotificationsEnabled()

    @JvmStatic
    fun setStartGravity(recyclerView: RecyclerView) = recyclerView.setStartGravity()

    @JvmStatic
    fun scheduleRecyclerRefresh(recyclerView: RecyclerView) = recyclerView.scheduleRecyclerRefresh()

    @JvmStatic
    fun scrollViewDelayed(scrollView: NestedScrollView, delayMillis: Int, value: Int) =
        scrollView.scrollViewDelayed(delayMillis, value)

    @JvmStatic
    fun multiplyFlingVelocity(viewPager: ViewPager2) = viewPager.multiplyFlingVelocity()

    @JvmStatic
    fun disableOverScroll(viewPager: ViewPager2) = viewPager.disableOverScroll()

    @JvmStatic
    fun disableUserInput(viewPager: ViewPager2) = viewPager.disableUserInput()

    /**
     * Java gets forms such as (editText, onTextDebounced) and (editText, debounceMillis,
     * onTextDebounced), with the omitted options at their defaults of 1 ms and false.
     */
    @JvmStatic
    @JvmOverloads
    fun addDebouncedTextWatcher(
        editText: AppCompatEditText,
        debounceMillis: Long = 1L,
        isThaiOnly: Boolean = false,
        flag: Boolean = false,
        onTextDebounced: (String) -> Unit
    ) = editText.addDebouncedTextWatcher(debounceMillis, isThaiOnly, flag, onTextDebounced)
}
