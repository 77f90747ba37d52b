// Stand-in for the Adjust SDK's OnEventTrackingFailedListener (not the real library).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
}
