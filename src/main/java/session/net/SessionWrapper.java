/*
 * Wraps one SessionClient, built from the given SessionConfig and coupon-list listener, in a
 * public field that callers may read or replace.
 */
package session.net;

import client.CouponListCallbacks;
import client.SessionClient;
import config.SessionConfig;

public class SessionWrapper {
    public SessionClient delegate;

    public SessionWrapper(final SessionConfig sessionConfig, final CouponListCallbacks.Listener listener) {
        this.delegate = new SessionClient(sessionConfig, listener);
    }
}
