/*
 * Runs callbacks on a thread chosen at construction. Without an executor, it posts runnables to a
 * handler on the main thread. With an executor, it passes them to that executor.
 */
package storage.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import scheduler.TaskScheduler;

public class CallbackExecutor {

  public final Executor executor;
  public final Handler handler;

  public CallbackExecutor(Executor executor) {
    this.executor = executor;
    if (executor == null) {
      // A null executor creates a main-looper handler, so callbacks then run on the main thread.
      this.handler = new Handler(Looper.getMainLooper());
    } else {
      this.handler = null;
    }
  }

  public void runOnCallbackThread(Runnable runnable) {
    if (handler == null) {
      if (executor != null) {
        executor.execute(runnable);
      } else {
        TaskScheduler threadPool = TaskScheduler.instance;
        TaskScheduler.callbackExecutor.execute(runnable);
      }
    } else {
      // Posting queues the runnable for a later pass of the main looper; it does not run it at
      // once.
      handler.post(runnable);
    }
  }
}
