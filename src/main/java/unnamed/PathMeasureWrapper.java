/*
 * Copies the part of a measured path between distances startD and stopD into a PathHolder's Path,
 * using PathMeasure.getSegment.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final void extractSegment(float startD, float stopD, PathHolder pathHolder) {
        if (pathHolder != null) {
            Path path = pathHolder.path;
            // Passing true makes the copied segment start with a moveTo. A null holder only logs
            // an error and writes nothing.
            this.pathMeasure.getSegment(startD, stopD, path, true);
        } else {
            HeaderLog.error("Unable to obtain android.graphics.Path");
        }
    }
}
