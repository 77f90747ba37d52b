/*
 * Declares a listener whose one method receives coupon list callbacks.
 */
package app.callback;

public interface Promise<T> {

    @FunctionalInterface
    interface Listener<T> {

        void onResult(final CouponListCallbacks<T> callbacks);
    }
}
