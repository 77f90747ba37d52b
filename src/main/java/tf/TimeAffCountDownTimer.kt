/*
 * Runs a CountDownTimer with one-second ticks and splits the time left into hours, minutes and
 * seconds on the TimeAffCountDown view. When the timer ends, it zeroes all three, marks the view
 * finished and calls the view's finish listener.
 */
package tf

import android.os.CountDownTimer
import com.velvenex.android.utility.customview.time.TimeAffCountDown

/**
 * Ticks once a second, showing the time left as hours, minutes and seconds on the view; at the
 * end it marks the view finished and calls its finish listener.
 */
class TimeAffCountDownTimer(private val view: TimeAffCountDown, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the part-second: 3,725,400 ms left gives 3725 s, shown as 1 h, 2
        // min and 5 s. Hours have no cap, so 90,000 s shows as 25.
        val seconds = millisUntilFinished / 1000
        TimeAffCountDown.updateHours(view, seconds / 3600)
        TimeAffCountDown.updateMinutes(view, seconds % 3600 / 60)
        TimeAffCountDown.updateSeconds(view, seconds % 60)
    }

    override fun onFinish() {
        TimeAffCountDown.updateHours(view, 0)
        TimeAffCountDown.updateMinutes(view, 0)
        TimeAffCountDown.updateSeconds(view, 0)
        TimeAffCountDown.updateTimeFinish(view, true)
        view.onCountDownFinishListener?.invoke()
    }
}
