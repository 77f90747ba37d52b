/*
 * Applies action objects to a LoveState by mutating it in place and returning that same instance.
 * UpdateThisAds merges into an existing entry or appends a new one. The four id-based actions set
 * like or notification on the first entry with a matching id and record that entry as
 * loveLastUpdate. Unknown actions, and ids not in the list, leave the state untouched.
 */
package app.ads2

object Reducer : (LoveState, Any) -> LoveState {
    override fun invoke(state: LoveState, action: Any): LoveState {
        if (action is UpdateThisAds) {
            val find = state.loveList.filter {
                it.id == action.ads.id
            }
            // Only the first id match is updated; any later duplicates keep their old values.
            if (find.isNotEmpty()) {
                find[0].update(action.ads)
            } else {
                state.loveList.add(action.ads)
            }
            // Records the incoming object, not the list entry it was merged into.
            state.loveLastUpdate = action.ads
        } else if (action is LikeThisAds) {
            val find = state.loveList.filter {
                it.id == action.adsId
            }
            if (find.isNotEmpty()) {
                find[0].like = true
                state.loveLastUpdate = find[0]
            }
        } else if (action is UnLikeThisAds) {
            val find = state.loveList.filter {
                it.id == action.adsId
            }
            if (find.isNotEmpty()) {
                find[0].like = false
                state.loveLastUpdate = find[0]
            }
        } else if (action is CheckNotificationThisAds) {
            val find = state.loveList.filter {
                it.id == action.adsId
            }
            if (find.isNotEmpty()) {
                find[0].notification = true
                state.loveLastUpdate = find[0]
            }
        } else if (action is UnCheckNotificationThisAds) {
            val find = state.loveList.filter {
                it.id == action.adsId
            }
            if (find.isNotEmpty()) {
                find[0].notification = false
                state.loveLastUpdate = find[0]
            }
        }
        return state
    }
}
