// Replacement for TakePhoto's image: the file path taken or picked, and the compressed copy's path if one was made.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Null when no smaller copy was needed or made. */
    public String getCompressPath() {
        return compressPath;
    }
}
