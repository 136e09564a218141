/*
 * Mutable holder for line-layout values; count and offset start at zero, breaks at null, and spans
 * at an empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutState {
    public LayoutOwner owner;
    public int height;
    public int lineCount;
    public int width;
    public int lineEnd;
    public int count = 0;
    public boolean wrapped;
    public int lineStart;
    public int[] breaks = null;
    public int offset = 0;
    public final ArrayList spans = new ArrayList();
}
