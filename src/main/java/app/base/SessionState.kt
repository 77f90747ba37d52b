package app.base

import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.point.MemberPoint

/**
 * Member và point hiện tại, dùng chung giữa các màn hình.
 */
internal object SessionState {
    /**
     * Process-wide mutable state; null means not loaded or no signed-in member, and readers must
     * handle that.
     */
    var currentMember: MemberModel? = null
    var currentPoint: MemberPoint? = null
}
