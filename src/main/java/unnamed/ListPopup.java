/*
 * Declares what a popup list must offer: showing state, dismissal, background, prompt text,
 * offsets, size, selection and its list adapter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup
{
    boolean isShowing();

    int getListPaddingTop();

    void dismiss();

    Drawable getBackground();

    void setPromptText(CharSequence hintText);

    void setBackground(Drawable d);

    void setHorizontalOffset(int offset);

    void setVerticalOffset(int offset);

    void setSelection(int position);

    void setSize(int width, int height);

    int getWidth();

    CharSequence getPromptText();

    void setAdapter(ListAdapter adapter);
}
