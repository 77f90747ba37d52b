/*
 * Runs one step of the delayed feedback after a claim, and the mode chosen at construction selects
 * the step. Modes 0 and 1 do not touch the screen. Each posts a fresh instance for the same
 * activity to the calling thread's looper. Mode 2 shows the claim success dialog, and mode 3 or
 * any other value shows the claim error dialog with a fixed message.
 */
package app.coupon.ui;

import android.os.Handler;
import android.os.Looper;

import com.velvenex.android.module.main.coupon.CouponDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDelayedRunnable implements Runnable {
    /**
     * Selects the step in run(). Values other than 0, 1 and 2 all behave like 3.
     */
    public final /* synthetic */ int mode;
    public final CouponDetailActivity activity;

    // Modes 0 and 1 schedule modes 2 and 3 one second later.
    private void postSuccess() {
        CouponDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Looper.myLooper() returns null on a thread without a looper, and the check then fails,
        // so modes 0 and 1 must run on a looper thread such as the main thread.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        // The follow-up is posted 1000 ms later to the same looper, so it runs on this thread.
        new Handler(looper).postDelayed(new CouponDelayedRunnable(this$0, 2), 1000L);
    }

    private void postFailure() {
        CouponDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        new Handler(looper).postDelayed(new CouponDelayedRunnable(this$0, 3), 1000L);
    }

    private void showSuccess() {
        CouponDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        this$0.showClaimSuccessDialog();
    }

    private void showFailure() {
        CouponDetailActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        // Passes a fixed message instead of one taken from a server response.
        this$0.showClaimErrorDialog("\u0e23\u0e31\u0e1a\u0e04\u0e39\u0e1b\u0e2d\u0e07\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08");
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                this.postSuccess();
                return;
            }
            case 1: {
                this.postFailure();
                return;
            }
            case 2: {
                this.showSuccess();
                return;
            }
        }

        // Reached for mode 3 and for any value not handled above.
        this.showFailure();
    }

    public CouponDelayedRunnable(CouponDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
