/*
 * Declares how a layout node maps positions, bounding boxes and matrices between its own space,
 * another node, the root and the window, and exposes its parent and whether it is attached.
 */
package unnamed;

public interface LayoutCoordinatesNode {
   boolean isAttached();

   Bounds localBoundingBox(LayoutCoordinatesNode source, boolean clipBounds);

   long localPositionOf(LayoutCoordinatesNode source, long position);

   long localToRoot(long position);

   long localToWindow(long position);

   LayoutCoordinatesNode parent();

   long positionInRoot();

   long rootToLocal(long position);

   void transformFrom(LayoutCoordinatesNode source, float[] matrix);

   void transformToRoot(float[] matrix);

   long windowToLocal(long position);

   long windowToRoot(long position);
}
