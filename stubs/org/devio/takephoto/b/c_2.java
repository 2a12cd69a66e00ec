// Replacement for TakePhoto's compression limits (obfuscated name kept, as its caller uses it).
package org.devio.takephoto.b;

public class c_2 {
    public final int maxSize;
    public final int maxHeight;
    public final int maxWidth;

    c_2(int maxSize, int maxHeight, int maxWidth) {
        this.maxSize = maxSize;
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    public static class a_2 {
        private int maxSize;
        private int maxHeight;
        private int maxWidth;

        /** Largest file, in bytes; 0 or less sets no limit, as for the sizes below. */
        public a_2 a(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** Largest height, in pixels. */
        public a_2 b(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Largest width, in pixels. */
        public a_2 c(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public c_2 a() {
            return new c_2(maxSize, maxHeight, maxWidth);
        }
    }
}
