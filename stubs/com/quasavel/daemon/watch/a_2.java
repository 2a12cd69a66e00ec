// Replacement for the daemon library's watch setting (obfuscated name kept): the work service the watch process keeps alive.
package com.quasavel.daemon.watch;

import com.quasavel.daemon.work.AbsWorkService;

public class a_2 {
    public static Class<? extends AbsWorkService> a;
}
