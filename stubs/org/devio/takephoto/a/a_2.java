// Replacement for TakePhoto's compression setting (obfuscated name kept, as its caller uses it).
package org.devio.takephoto.a;

import org.devio.takephoto.b.c_2;

public class a_2 {
    public final c_2 limits;

    private a_2(c_2 limits) {
        this.limits = limits;
    }

    public static a_2 a(c_2 limits) {
        return new a_2(limits);
    }
}
