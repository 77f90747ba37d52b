// Stand-in for the Adjust SDK's OnEventTrackingSucceededListener (not the real library).
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
