/*
 * Finds the thread screen's views once, by id, and keeps them in final fields. Views of one area
 * are grouped into small holder classes. inflate builds the layout without a parent, so whoever
 * calls it must attach root to the window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.torvitia.smsmafia.R;

import org.fossify.commons.views.MyRecyclerView;

/**
 * The views of the thread screen (layout activity_thread).
 */
public final class ActivityThreadBinding {
    public final LinearLayout root;
    public final MyRecyclerView messagesList;
    public final LinearLayout inputPanel;
    public final EditText inputField;
    public final Button sendButton;
    public final StatusArea statusArea;
    public final ComposeArea composeArea;
    public final ImmersiveHeader headerBinding;
    public final ParticipantsBinding participantsBinding;

    /** The line over the list that tells why the messages can't be shown. */
    public static final class StatusArea {
        public final TextView statusView;

        public StatusArea(TextView statusView) {
            this.statusView = statusView;
        }
    }

    /** The parts of the screen that the compose controls and the window insets act on. */
    public static final class ComposeArea {
        public final TextView simLabel;
        public final View insetsRoot;

        public ComposeArea(TextView simLabel, View insetsRoot) {
            this.simLabel = simLabel;
            this.insetsRoot = insetsRoot;
        }
    }

    /** The bar shown in immersive mode; tapping it leaves the mode. */
    public static final class ImmersiveHeader {
        public final TextView header;

        public ImmersiveHeader(TextView header) {
            this.header = header;
        }
    }

    public ActivityThreadBinding(View view) {
        // The layout's top view must be a LinearLayout, or this cast throws.
        this.root = (LinearLayout) view;
        // findViewById returns null for an id the layout lacks, so any of these fields may be null
        // if the layout changes.
        this.messagesList = view.findViewById(R.id.thread_messages_list);
        this.inputPanel = view.findViewById(R.id.thread_input_panel);
        this.inputField = view.findViewById(R.id.thread_type_message);
        this.sendButton = view.findViewById(R.id.thread_send_message);
        this.statusArea = new StatusArea(view.findViewById(R.id.thread_status));
        // insetsRoot is the whole screen view, not a child, so inset handling acts on the root.
        this.composeArea = new ComposeArea(view.findViewById(R.id.thread_sim_label), view);
        this.headerBinding = new ImmersiveHeader(view.findViewById(R.id.thread_immersive_header));
        this.participantsBinding = new ParticipantsBinding(view.findViewById(R.id.thread_participants_panel),
                view.findViewById(R.id.thread_participants_holder), view.findViewById(R.id.thread_participants_done));
    }

    public static ActivityThreadBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root tag's layout attributes are not applied
        // until the view is added somewhere.
        return new ActivityThreadBinding(inflater.inflate(R.layout.activity_thread, null, false));
    }
}
