/*
 * Runs a network request once with fresh auth and app-check tokens, then repeats it while the
 * result is retryable and time remains. Delays start at one second plus up to 249 ms of random
 * jitter and double after each retry until they reach 30 seconds. A result code of -2 instead
 * resets the delay to one second. The loop stops on success, on a non-retryable code, when the
 * next delay would pass the deadline set from timeoutMs, on interrupt, or once cancelled is set.
 */
package storage.impl;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;
import java.util.Random;

import appcheck.AppCheckProvider;
import auth.AuthProvider;
import network.NetworkRequest;
import timing.Sleeper;

/**
 * 要求をバックオフ付きで再試行するヘルパーです。
 */
public class RetryingRequestExecutor {

    public final Context context;
    public final AuthProvider authProvider;
    public final AppCheckProvider appCheckProvider;
    /**
     * Total time budget in milliseconds, measured on the elapsed-realtime clock from the start of
     * executeWithRetry.
     */
    public long timeoutMs;
    public static final Random random = new Random();

    /**
     * Volatile so a cancel from another thread is seen by the loop. It is checked only after a
     * sleep, so an attempt already running still finishes.
     */
    public volatile boolean cancelled;

    public static Sleeper sleeper = new Sleeper(12);
    public static Clock clock = DefaultClock.a;

    public RetryingRequestExecutor(
        Context context, AuthProvider authProvider, AppCheckProvider appCheckProvider, long timeoutMs) {
        this.context = context;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.timeoutMs = timeoutMs;
    }

    /** Indicates whether clients should retry the given HTTP status code automatically. */
    public boolean isRetryable(int httpCode) {
        // Server errors 500 to 599, the -2 code, 429 and 408 are retried; every other code,
        // including 0, is not.
        return (httpCode >= 500 && httpCode < 600) //  Server-error.
            || httpCode == -2
            || httpCode == 429 // Too Many Requests
            || httpCode == 408; // リクエストタイムアウト
    }

    /**
     * Execute the given request, while observing appropriate backoff delays between retries.
     *
     * @param request request to execute
     */
    public void executeWithRetry(NetworkRequest request) {
        boolean isRetryable;
        int backoffForRetry;

        Objects.requireNonNull(request, "null reference");

        Objects.requireNonNull((DefaultClock) clock);
        // The deadline is fixed before the first attempt, so the first request's duration counts
        // against the budget.
        long endTime = SystemClock.elapsedRealtime() + timeoutMs;

        request.performRequest(
            StorageUtil.getAuthToken(authProvider),
            StorageUtil.getAppCheckToken(appCheckProvider),
            context);

        /*
         The initial delay before retrying.
        */
        int initialDelayMillis = 1000;
        backoffForRetry = initialDelayMillis;
        while (true) {

            //1.  次の再試行がタイムアウトを超える場合は中止する。
            Objects.requireNonNull((DefaultClock) clock);
            // The deadline test comes first: with 9.5 s used of a 10 s budget and a 1000 ms delay
            // pending, the loop stops here without another attempt.
            if (SystemClock.elapsedRealtime() + backoffForRetry > endTime) {
                break;
            }
            //2.  要求が成功した場合は終了します。
            if (request.isSuccessful()) {
                break;
            }

            isRetryable = isRetryable(request.resultCode);

            // 3. リトライ可能でない場合は終了します。
            if (!isRetryable) {
                break;
            }

            try {
                // 次の再試行までスリープします。最大250msのランダムな揺らぎを加えます。
                int sleepTime = backoffForRetry + random.nextInt(250);

                Objects.requireNonNull(sleeper);
                // Sleeps the backoff plus 0 to 249 ms of jitter; for example, a 4000 ms backoff
                // sleeps between 4000 and 4249 ms.
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it, then stops retrying.
                Thread.currentThread().interrupt();
                break;
            }
            // バックオフは30秒に達するまで延ばす
            if (backoffForRetry < 30000) {
                if (request.resultCode != -2) { //バックオフ時間を倍増する
                    backoffForRetry *= 2;
                } else {
                    backoffForRetry = initialDelayMillis; // 結果コードが -2 の場合は初期値に戻す
                }
            }
            //キャンセルされた場合は終了
            if (cancelled) {
                break;
            }

            //  Reset the state of our connection for the next request:
            request.exception = null;
            request.resultCode = 0;
            request.performRequest(
                StorageUtil.getAuthToken(authProvider),
                StorageUtil.getAppCheckToken(appCheckProvider),
                context);
        }
    }
}
