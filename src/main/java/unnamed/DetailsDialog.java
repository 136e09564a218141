/*
 * Builds and shows a message-details dialog. The first constructor inflates a scroll view and adds
 * label/value rows for the sender or receivers, the SIM (when more than one subscription is
 * active) and the send or receive time, then shows the view with an OK button. The other two
 * constructors reuse the generic Object fields for unrelated values: either a root node, or four
 * size constraints, two measurers and a cache. Static helpers add or remove toolbar action items
 * depending on whether a listener exists, and format a name together with its number.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import ir.torvitia.smsmafia.R;
import java.util.Iterator;
import java.util.List;

import org.fossify.commons.views.MyTextView;
import org.joda.time.DateTime;

public final class DetailsDialog {
    /**
     * Each Object field holds a different type depending on which constructor ran. addRow casts
     * context, inflater, resources and layout, so it needs an instance built by the
     * message-details constructor.
     */
    public Object binding;
    public Object layout;
    public Object context;
    public Object resources;
    public final Object inflater;
    public Object activity;
    public Object details;

    public DetailsDialog(BaseActivity activity, MessageItem details) {
        // Each getClass call here and below throws NullPointerException on a null value, so it
        // acts as a non-null check.
        activity.getClass();
        activity.getClass();
        this.context = activity;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        layoutInflater.getClass();
        this.inflater = layoutInflater;
        Resources resources = activity.getResources();
        resources.getClass();
        this.resources = resources;
        View root = layoutInflater.inflate(R.layout.dialog_message_details, null, false);
        LinearLayout detailsHolder = (LinearLayout) ViewBindings.findChildViewById(root, R.id.details_holder);
        // If details_holder is absent, nothing is built and raiseError reports the resource name.
        if (detailsHolder != null) {
            this.binding = new ScrollBinding((ScrollView) root, detailsHolder, 0);
            this.layout = detailsHolder;
            this.activity = activity;
            this.details = details;
            // A null subscription list counts as empty, which also skips the SIM row.
            List activeSubscriptionInfoList = Repository.getSubscriptionManager(activity).getActiveSubscriptionInfoList();
            if (activeSubscriptionInfoList == null) {
                activeSubscriptionInfoList = EmptyLists.EMPTY;
            }
            // Received messages get a sender row showing name (number). Sent ones get a receivers
            // row that joins the participants with ", " after mapping each one through ItemMapper.
            addRow(this, details.isReceivedMessage() ? R.string.message_details_sender : R.string.message_details_receivers, details.isReceivedMessage() ? formatWithSecondary(details.senderName, details.senderPhoneNumber) : CollectionUtils.joinToString(details.participants, ", ", null, null, new ItemMapper(27, this), 30));
            // The SIM row is added only when two or more subscriptions are active; it is named by
            // the first subscription whose id equals the message's subscriptionId.
            if (activeSubscriptionInfoList.size() > 1) {
                Iterator it = activeSubscriptionInfoList.iterator();
                Object found = null;
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((SubscriptionInfo) next).getSubscriptionId() == details.subscriptionId) {
                        found = next;
                        break;
                    }
                }
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) found;
                CharSequence displayName;
                String simName;
                // No match, no display name, or no string from it all fall back to the unknown-SIM
                // text.
                if (subscriptionInfo == null || (displayName = subscriptionInfo.getDisplayName()) == null || (simName = displayName.toString()) == null) {
                    simName = activity.getString(R.string.unknown_sim);
                    simName.getClass();
                }
                addRow(this, R.string.message_details_sim, simName);
            }
            int dateLabel = details.isReceivedMessage() ? R.string.message_details_received_at : R.string.message_details_sent_at;
            // date is in seconds and DateTime takes milliseconds, so 90 becomes 90000.
            DateTime dateTime = new DateTime(details.date * 1000L);
            StringBuilder sb = new StringBuilder();
            sb.append(Repository.getConfig(activity).getDateFormat());
            sb.append(' ');
            AppPreferences prefs = new AppPreferences(activity);
            boolean is24HourFormat = DateFormat.is24HourFormat(activity);
            // The pattern is the configured date format, a space, then either HH:mm:ss or hh:mm:ss
            // a. The stored use_24_hour_format preference picks between them, falling back to the
            // system 24-hour setting when it is unset.
            sb.append((prefs.prefs.getBoolean("use_24_hour_format", is24HourFormat) ? "HH:mm:ss" : "hh:mm:ss a"));
            String formattedDate = dateTime.toString(sb.toString());
            formattedDate.getClass();
            addRow(this, dateLabel, formattedDate);
            AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(R.string.ok, new DialogClickListener(0));
            ScrollView scrollView = (ScrollView) root;
            scrollView.getClass();
            DialogUtils.showDialog(activity, scrollView, builder, R.string.message_details, null, false, null, 56);
            return;
        }
        LogUtils.raiseError("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.details_holder)));
        throw null;
    }

    /**
     * Second use: keeps a root node in inflater and Sentinels.NONE in layout, and sets every other
     * field to null.
     */
    public DetailsDialog(RootNode rootNode) {
        this.inflater = rootNode;
        this.layout = Sentinels.NONE;
        this.resources = null;
        this.context = null;
        this.binding = null;
        this.activity = null;
        this.details = null;
    }

    /**
     * The title comes from the item's ordinal: 0 copy, 1 paste, 2 cut, 3 select all, 4 autofill
     * (with a different resource on API 26 and lower). Any other ordinal calls
     * HeaderLog.noWhenBranchMatched and adds nothing.
     */
    public static void addActionItem(Menu menu, ToolbarMenuItem item) {
        int id = item.id;
        int order = item.order;
        int ordinal = item.ordinal();
        int title = android.R.string.copy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            HeaderLog.noWhenBranchMatched();
                            return;
                        } else if (Build.VERSION.SDK_INT <= 26) {
                            title = 2131820660;
                        } else {
                            title = android.R.string.autofill;
                        }
                    } else {
                        title = android.R.string.selectAll;
                    }
                } else {
                    title = android.R.string.cut;
                }
            } else {
                title = android.R.string.paste;
            }
        }
        menu.add(0, id, order, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * A null value adds no row. Otherwise a row layout is inflated and both texts get the
     * activity's text color. The row is then appended to the holder and given a long-click
     * listener bound to this dialog and the row's binding.
     */
    public static void addRow(DetailsDialog detailsDialog, int labelResId, String value) {
        Activity activity = (Activity) detailsDialog.context;
        if (value != null) {
            View rowView = ((LayoutInflater) detailsDialog.inflater).inflate(R.layout.item_message_details_row, null, false);
            LinearLayout row = (LinearLayout) rowView;
            // missingId holds the id being looked up, so the error names whichever view is missing.
            int missingId = R.id.details_row_label;
            MyTextView labelView = (MyTextView) ViewBindings.findChildViewById(rowView, R.id.details_row_label);
            if (labelView != null) {
                missingId = R.id.details_row_value;
                MyTextView valueView = (MyTextView) ViewBindings.findChildViewById(rowView, R.id.details_row_value);
                if (valueView != null) {
                    ItemRowBinding rowBinding = new ItemRowBinding(row, labelView, valueView, 6);
                    valueView.setTextColor(ContextUtils.getTextColor(activity));
                    labelView.setTextColor(ContextUtils.getTextColor(activity));
                    labelView.setText(((Resources) detailsDialog.resources).getString(labelResId));
                    valueView.setText(value);
                    ((LinearLayout) ((LinearLayout) detailsDialog.layout).findViewById(R.id.details_holder)).addView(row);
                    row.setOnLongClickListener(new RowLongClickListener(0, detailsDialog, rowBinding));
                    // Only rows under this one label resource also get a click listener carrying
                    // the value; both branches return.
                    if (labelResId == 2131821039) {
                        row.setOnClickListener(new ClickDispatcher(0, detailsDialog, value));
                        return;
                    }
                    return;
                }
            }
            LogUtils.raiseError("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Shows both parts only when they differ: ("Home", "555") gives "Home (555)", while ("555",
     * "555") gives "555".
     */
    public static String formatWithSecondary(String primary, String secondary) {
        return !ActivityUtils.areEqual(primary, secondary) ? primary + " (" + secondary + ")" : secondary;
    }

    /**
     * Adds the item when a listener exists and the menu lacks it, and removes it when there is no
     * listener but the menu has it. Otherwise the menu is left as is, so repeated calls add no
     * duplicates.
     */
    public static void updateActionItem(Menu menu, ToolbarMenuItem item, ActionListener actionListener) {
        int id = item.id;
        if (actionListener != null && menu.findItem(id) == null) {
            addActionItem(menu, item);
        } else if (actionListener == null && menu.findItem(id) != null) {
            menu.removeItem(id);
        }
    }

    /**
     * Third use: four constraints and two measurers fill the Object fields, and details gets a
     * LazyCache created with 150 and an EntryFactory bound to this instance.
     */
    public DetailsDialog(SizeConstraint constraint1, SizeConstraint constraint2, SizeConstraint constraint3, SizeConstraint constraint4, SizeMeasurer measurer1, SizeMeasurer measurer2) {
        this.details = LazyCache.create(150, new EntryFactory(4, this));
        this.inflater = constraint1;
        this.layout = constraint2;
        this.resources = constraint3;
        this.context = constraint4;
        this.binding = measurer1;
        this.activity = measurer2;
    }
}
