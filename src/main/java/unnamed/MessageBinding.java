/*
 * Binds a message row's views in one place, so a thread's adapter can fill a row without repeated
 * lookups. bind casts the row to ConstraintLayout and finds the bubble, sender photo, attachments
 * holder, play outline and body by id. Through ItemBinding it counts as one of the thread's row
 * bindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.torvitia.smsmafia.R;

/**
 * The views of a message row (layout item_message).
 */
public final class MessageBinding implements ItemBinding {
    public final ConstraintLayout root;
    /**
     * An alias of root: both fields name the same ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final RelativeLayout bubble;
    public final ImageView avatar;
    /**
     * Attachment views are added to this holder; ImageLoadListener hides one of them when its
     * image fails.
     */
    public final LinearLayout attachmentsHolder;
    public final ImageView videoIcon;
    public final TextView body;

    public MessageBinding(ConstraintLayout root, RelativeLayout bubble, ImageView avatar, LinearLayout attachmentsHolder, ImageView videoIcon, TextView body) {
        this.root = root;
        this.container = root;
        this.bubble = bubble;
        this.avatar = avatar;
        this.attachmentsHolder = attachmentsHolder;
        this.videoIcon = videoIcon;
        this.body = body;
    }

    public static MessageBinding bind(View view) {
        // The row must be a ConstraintLayout; missing ids leave fields null.
        return new MessageBinding((ConstraintLayout) view, view.findViewById(R.id.thread_message_wrapper), view.findViewById(R.id.thread_message_sender_photo),
                view.findViewById(R.id.thread_message_attachments_holder), view.findViewById(R.id.thread_message_play_outline), view.findViewById(R.id.thread_message_body));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
