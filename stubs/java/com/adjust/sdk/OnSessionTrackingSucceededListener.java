// Stand-in for the Adjust SDK's OnSessionTrackingSucceededListener (not the real library).
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData);
}
