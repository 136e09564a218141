package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one row kind of a thread's message list.
 */
public interface ItemBinding extends ViewBinding {
}
