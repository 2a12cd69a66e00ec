// Replacement for the daemon library's watch setting: the work service the watch process keeps alive.
package com.quasavel.daemon.watch;

import com.quasavel.daemon.work.AbsWorkService;

public class WatchTarget {
    public static Class<? extends AbsWorkService> workService;
}
