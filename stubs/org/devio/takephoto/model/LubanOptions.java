// Replacement for TakePhoto's compression limits.
package org.devio.takephoto.model;

public class LubanOptions {
    public final int maxSize;
    public final int maxHeight;
    public final int maxWidth;

    LubanOptions(int maxSize, int maxHeight, int maxWidth) {
        this.maxSize = maxSize;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    public static class Builder {
        private int maxSize;
        private int maxHeight;
        private int maxWidth;

        /** Largest file, in bytes; 0 or less sets no limit, as for the sizes below. */
        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Largest height, in pixels. */
        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Largest width, in pixels. */
        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions(maxSize, maxHeight, maxWidth);
        }
    }
}
