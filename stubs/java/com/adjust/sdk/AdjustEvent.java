// Stand-in for the Adjust SDK's AdjustEvent (not the real library): an event token with its
// callback parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();
    String orderId;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    boolean isValid() {
        // Any non-empty token passes here, while the library also refuses tokens that are not six
        // characters long.
        return eventToken != null && !eventToken.isEmpty();
    }

    /** A null key or value is ignored; a repeated key keeps the last value. */
    public void addCallbackParameter(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        callbackParameters.put(key, value);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
