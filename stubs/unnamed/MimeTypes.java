// Stands in for the commons library's mime type checks.
package unnamed;

public final class MimeTypes {
    public static boolean isImage(String mimetype) {
        return mimetype != null && mimetype.startsWith("image/") && !isAnimated(mimetype);
    }

    /** A GIF or another animated image. */
    public static boolean isAnimated(String mimetype) {
        return "image/gif".equals(mimetype) || "image/webp-animated".equals(mimetype);
    }

    /** A video or an audio file. */
    public static boolean isPlayable(String mimetype) {
        return mimetype != null && (mimetype.startsWith("video/") || mimetype.startsWith("audio/"));
    }
}
