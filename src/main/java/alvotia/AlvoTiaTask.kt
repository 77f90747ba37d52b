package alvotia

import core.Sdk
import crash.CrashShield
import ml.ModelManager
import org.json.JSONObject
import utility.Utility
import java.util.Locale

/**
 * Runs off the caller's thread as a Runnable; every failure is swallowed or reported to
 * CrashShield, so run never throws.
 */
class AlvoTiaTask(val owner: AlvoTiaOwner, val eventJson: JSONObject?, val eventName: String?, val tag: String?) : Runnable {
    // Predicts the event from the view's features and hands every prediction except "other" to the owner.
    override fun run() {
        // Skips all work once CrashShield has retained this task.
        if (CrashShield.isRetained(this)) {
            return
        }
        try {
            val locale = Utility.getAppName(Sdk.getApplicationContext()).lowercase(Locale.getDefault())
            var features = AlvoTiaUtils.getDenseFeatures(eventJson, locale)
            var activityName: String? = null
            // The activity name is optional: if AlvoTiaOwner is retained or the lookup
            // throws, the text feature is built with a null activity name.
            if (!CrashShield.isRetained(AlvoTiaOwner::class.java)) {
                try {
                    activityName = owner.activityName
                } catch (t: Throwable) {
                    CrashShield.report(t, AlvoTiaOwner::class.java)
                }
            }
            var tagFeature = AlvoTiaUtils.getTextFeature(eventName, activityName, locale)
            // Without dense features there is nothing to predict, so no prediction is recorded for
            // the tag.
            if (features == null) {
                return
            }

            // Dense and text features go in as one-element batches; a null result ends the run
            // silently.
            val result = ModelManager.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(tagFeature))
                ?: return

            val event = result[0]
            // Every prediction, "other" included, is recorded against the tag before filtering.
            CouponListCallbacks.addPrediction(tag, event)
            if (event != "other") {
                AlvoTiaOwner.processPrediction(event, eventName, features)
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashShield.report(t, this)
        }
    }
}
