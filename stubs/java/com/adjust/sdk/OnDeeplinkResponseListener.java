// Stand-in for the Adjust SDK's OnDeeplinkResponseListener (not the real library): asked whether
// the SDK should open a deferred deep link; returning true lets it.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
