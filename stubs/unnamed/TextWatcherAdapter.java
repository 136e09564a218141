// Stands in for Material's TextWatcherAdapter, handing on to it.
package unnamed;

public class TextWatcherAdapter extends com.google.android.material.internal.TextWatcherAdapter {
}
