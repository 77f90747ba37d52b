/*
 * Removes the sent tracking items from ReportStore once the server answers with no error and
 * success true; otherwise the items stay stored.
 */
package app.tracking

import network.ApiRequest
import network.ApiResponse
import org.json.JSONException
import reports.ReportStore
import java.util.ArrayList

class TrackingResponseCallback(val items: ArrayList<TrackingItem>) :
    ApiRequest.Callback {

    override fun onCompleted(response: ApiResponse) {
        try {
            // A null JSON body counts as false; a missing success key throws and is caught below.
            if (response.error == null && response.jsonObject?.getBoolean("success") ?: false) {
                for (item in items) {
                    ReportStore.remove(item.id)
                }
            }
        } catch (e: JSONException) {
            // A malformed response leaves the items in place.
        }
    }
}
