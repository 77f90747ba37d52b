// Stand-in for the Adjust SDK's OnSessionTrackingFailedListener (not the real library).
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failureResponseData);
}
