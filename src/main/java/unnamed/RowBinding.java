/*
 * Gathers the four views of one row, so code that fills a row gets the root, the eye icon and both
 * text views together; the constructor sets them once and the fields are final.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import org.fossify.commons.views.MyTextView;

/**
 * Views of one player row on the result screen (layout item_result_row).
 */
public final class RowBinding {
    public final LinearLayout root;
    public final ImageView eyeButton;
    public final MyTextView playerName;
    public final MyTextView roleName;

    public RowBinding(LinearLayout root, ImageView eyeButton, MyTextView playerName, MyTextView roleName) {
        this.root = root;
        this.eyeButton = eyeButton;
        this.playerName = playerName;
        this.roleName = roleName;
    }
}
