// Replacement for TakePhoto's crop options (obfuscated name kept, as its caller uses it).
package org.devio.takephoto.b;

import java.io.Serializable;

public class a_2 implements Serializable {
    /** Output width handed to the crop app; 0 leaves it to the crop app. */
    public final int outputX;
    /** True: no system crop app is asked, and the image comes back uncropped. */
    public final boolean ownCrop;

    a_2(int outputX, boolean ownCrop) {
        this.outputX = outputX;
        this.ownCrop = ownCrop;
    }

    public static class a_3 {
        private int outputX;
        private boolean ownCrop;

        public a_3 c(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public a_3 a(boolean ownCrop) {
            this.ownCrop = ownCrop;
            return this;
        }

        public a_2 a() {
            return new a_2(outputX, ownCrop);
        }
    }
}
