/*
 * Keeps the root and three child views of one of two row layouts. Each factory looks up different
 * ids, so one binding type serves both a date header and a document attachment. The children are
 * plain View fields, so callers cast them to use them.
 */
package unnamed;

import android.view.View;

import ir.torvitia.smsmafia.R;

/**
 * A row or preview with a main text, a second text and an icon: a day header (layout
 * item_thread_header) or a document attachment (layout item_attachment_document).
 */
public final class GenericBinding implements ItemBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View iconView;

    public GenericBinding(View root, View primaryView, View secondaryView, View iconView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.iconView = iconView;
    }

    /**
     * Primary is the date and time, secondary the SIM number, icon the SIM icon.
     */
    public static GenericBinding fromDateView(View view) {
        return new GenericBinding(view, view.findViewById(R.id.thread_date_time), view.findViewById(R.id.thread_sim_number), view.findViewById(R.id.thread_sim_icon));
    }

    /**
     * Primary is the document's name, secondary its type, icon its icon.
     */
    public static GenericBinding fromAttachmentView(View view) {
        return new GenericBinding(view, view.findViewById(R.id.document_name), view.findViewById(R.id.document_type), view.findViewById(R.id.document_icon));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
