// Stands in for the commons library's path helpers of a context.
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileUriUtils {
    /** True when the folder exists and can be written to. */
    public static boolean isPathAccessible(Context context, String path) {
        File folder = new File(path);
        return folder.isDirectory() && folder.canWrite();
    }

    /** The path as a user reads it: the shared storage root is left out and no slash ends it. */
    public static String displayPath(Context context, String path) {
        String trimmed = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (trimmed.startsWith(root)) {
            String rest = trimmed.substring(root.length());
            return rest.isEmpty() ? "/" : rest;
        }
        return trimmed;
    }
}
