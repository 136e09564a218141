// Stands in for the commons library's context helpers.
package unnamed;

import android.content.Context;
import android.os.Environment;

public final class CommonHelpers {
    /** The folder that exports go to unless the user picked another: the shared Downloads folder. */
    public static String getDefaultExportFolder(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
