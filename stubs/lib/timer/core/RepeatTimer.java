// Replacement for a small timer library's RepeatTimer: runs a task on the main thread every period until stopped.
package lib.timer.core;

import android.os.Handler;
import android.os.Looper;

public class RepeatTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long periodMs;
    private final Runnable task;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;
            task.run();
            handler.postDelayed(this, periodMs);
        }
    };

    /** Starts at once: the task runs after periodMs, then every periodMs. */
    public RepeatTimer(long periodMs, Runnable task) {
        this.periodMs = periodMs;
        this.task = task;
        handler.postDelayed(tick, periodMs);
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);
    }
}
