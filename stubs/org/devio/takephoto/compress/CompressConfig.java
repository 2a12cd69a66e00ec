// Replacement for TakePhoto's compression setting.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {
    public final LubanOptions limits;

    private CompressConfig(LubanOptions limits) {
        this.limits = limits;
    }

    public static CompressConfig ofLuban(LubanOptions limits) {
        return new CompressConfig(limits);
    }
}
