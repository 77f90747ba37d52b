/*
 * One Observer<Any?> class serves both LiveData streams of the screen, and kind decides how the
 * value is read. In either case the loading view is hidden first. For a list, one row from
 * adapter_reward_faq_score is inflated into scoreList for each ScoreModel, with its type and value
 * texts set. An error goes to the activity's showError.
 */
package rewardfaq

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.widget.hide
import com.velvenex.android.R
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.user.score.ScoreModel
import com.velvenex.android.module.reward.faq.RewardFaqActivity

/**
 * kind 0 receives the list of ways to earn points and shows one row per entry; any other kind
 * receives the error of that request.
 */
class RewardFaqStateObserver(private val activity: RewardFaqActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The loading view is hidden for both outcomes, so a failed request does not leave it
        // showing.
        activity.binding.loading.hide()
        if (kind == 0) {
            val list = value as List<*>
            val container = activity.binding.scoreList
            // Clearing first means a later emission replaces the rows instead of adding to them;
            // an empty list leaves the container empty.
            container.removeAllViews()
            val inflater = LayoutInflater.from(activity)
            list.forEach {
                val score = it as ScoreModel
                // Each row is inflated with the container as its parent but not attached, so it
                // gets the container's layout params; addView then adds it exactly once.
                val row = inflater.inflate(R.layout.adapter_reward_faq_score, container, false)
                row.findViewById<TextView>(R.id.type).text = score.type
                row.findViewById<TextView>(R.id.value).text = score.value
                container.addView(row)
            }
        } else {
            activity.showError(value as ErrorModel)
        }
    }
}
