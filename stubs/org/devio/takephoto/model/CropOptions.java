// Replacement for TakePhoto's crop options.
package org.devio.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    /** Output width handed to the crop app; 0 leaves it to the crop app. */
    public final int outputX;
    /** True: no system crop app is asked, and the image comes back uncropped. */
    public final boolean ownCrop;

    CropOptions(int outputX, boolean ownCrop) {
        this.outputX = outputX;
        this.ownCrop = ownCrop;
    }

    public static class Builder {
        private int outputX;
        private boolean ownCrop;

        public Builder setOutputX(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public Builder setWithOwnCrop(boolean ownCrop) {
            this.ownCrop = ownCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(outputX, ownCrop);
        }
    }
}
