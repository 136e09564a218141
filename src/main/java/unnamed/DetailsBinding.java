/*
 * Inflates the conversation details layout once and looks up its views by id. The views are kept
 * as fields, so screen code reads them without repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ir.torvitia.smsmafia.R;

import org.fossify.commons.views.MyMaterialSwitch;
import org.fossify.commons.views.MyTextView;

/**
 * The views of the conversation details screen (activity_conversation_details).
 */
public final class DetailsBinding {
    public final View root;
    public final MyTextView conversationName;
    public final View notificationsRow;
    public final MyMaterialSwitch notificationsSwitch;
    public final View notificationsHolder;
    public final MyTextView customizeNotifications;
    public final LinearLayout participantsList;

    /**
     * Private, so instances come only from inflate; findViewById returns null for an id the layout
     * lacks, and the matching field is then null.
     */
    private DetailsBinding(View root) {
        this.root = root;
        conversationName = root.findViewById(R.id.conversation_name);
        notificationsRow = root.findViewById(R.id.custom_notifications_row);
        notificationsSwitch = root.findViewById(R.id.custom_notifications);
        notificationsHolder = root.findViewById(R.id.custom_notifications_holder);
        customizeNotifications = root.findViewById(R.id.customize_notifications);
        participantsList = root.findViewById(R.id.participants_list);
    }

    public static DetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so root comes back unattached and the
        // caller must place it, for example as the activity's content view.
        return new DetailsBinding(inflater.inflate(R.layout.activity_conversation_details, null, false));
    }
}
