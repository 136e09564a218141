package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import java.util.Iterator;
import java.util.List;

import org.fossify.commons.views.MyTextView;
import org.joda.time.DateTime;

/**
 * Fields are typed Object because each constructor stores unrelated kinds in them. The third one,
 * for example, puts constraints into inflater, layout, resources and context.
 */
public final class DetailsDialog {
    public Object binding;
    public Object layout;
    public Object context;
    public Object resources;
    public final Object inflater;
    public Object activity;
    public Object details;

    public DetailsDialog(BaseActivity activity, MessageItem details) {
        activity.getClass();
        activity.getClass();
        this.context = activity;
        LayoutInflater from = LayoutInflater.from(activity);
        from.getClass();
        this.inflater = from;
        Resources resources = activity.getResources();
        resources.getClass();
        this.resources = resources;
        View inflate = ((LayoutInflater) this.inflater).inflate(2131492954, null, false);
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131297086);
        // The inflated root must contain this LinearLayout, and without it no dialog is built.
        if (linearLayout != null) {
            this.binding = new ScrollBinding((ScrollView) inflate, linearLayout, 0);
            this.layout = linearLayout;
            this.activity = activity;
            this.details = details;
            List activeSubscriptionInfoList = Repository.getSubscriptionManager(activity).getActiveSubscriptionInfoList();
            // A null subscription list is treated as empty so the size check below still works.
            if (activeSubscriptionInfoList == null) {
                activeSubscriptionInfoList = EmptyLists.EMPTY;
            }
            // Received messages show "name (number)", or just the number when both are equal. Sent
            // messages list the participants separated by ", ".
            addRow(this, details.isReceivedMessage() ? 2131821396 : 2131821395, details.isReceivedMessage() ? formatWithSecondary(details.senderName, details.senderPhoneNumber) : CollectionUtils.joinToString(details.participants, ", ", null, null, new ItemMapper(27, this), 30));
            // The SIM row appears only with more than one active subscription. It falls back to a
            // default string when no subscription id matches or the display name is null.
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
                String string;
                if (subscriptionInfo == null || (displayName = subscriptionInfo.getDisplayName()) == null || (string = displayName.toString()) == null) {
                    string = ((BaseActivity) this.activity).getString(2131822043);
                    string.getClass();
                }
                addRow(this, 2131821398, string);
            }
            int i = details.isReceivedMessage() ? 2131821394 : 2131821397;
            MessageItem messageItem = (MessageItem) this.details;
            // The date is in seconds, and the long literal keeps the multiplication in long
            // arithmetic, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
            DateTime dateTime = new DateTime(messageItem.date * 1000L);
            BaseActivity hostActivity = (BaseActivity) this.activity;
            StringBuilder sb = new StringBuilder();
            sb.append(Repository.getConfig(hostActivity).getDateFormat());
            sb.append(' ');
            AppPreferences prefs = new AppPreferences(hostActivity);
            boolean is24HourFormat = DateFormat.is24HourFormat(hostActivity);
            // The pattern is the configured date format plus a space and a time part, e.g.
            // "dd.MM.yyyy HH:mm:ss". The 24-hour preference defaults to the system setting.
            sb.append((prefs.prefs.getBoolean("use_24_hour_format", is24HourFormat) ? "HH:mm:ss" : "hh:mm:ss a"));
            String dateTime2 = dateTime.toString(sb.toString());
            dateTime2.getClass();
            addRow(this, i, dateTime2);
            AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder((BaseActivity) this.activity).setPositiveButton(2131821580, new DialogClickListener(0));
            BaseActivity hostActivity2 = (BaseActivity) this.activity;
            ScrollView scrollView = (ScrollView) ((ScrollBinding) this.binding).root;
            scrollView.getClass();
            DialogUtils.showDialog(hostActivity2, scrollView, builder, 2131821393, null, false, null, 56);
            return;
        }
        LogUtils.raiseError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297086)));
        // If raiseError returns, throw null raises NullPointerException, so the constructor never
        // completes without the layout.
        throw null;
    }

    /**
     * Only inflater (holding the root node) and layout (the NONE sentinel) carry values here.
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
     * Ordinals 0 to 4 map to copy, paste, cut, select all and autofill. On SDK 26 and below
     * autofill uses an app string. Any other ordinal raises and adds nothing.
     */
    public static void addActionItem(Menu menu, ToolbarMenuItem item) {
        int i = item.id;
        int i2 = item.order;
        int ordinal = item.ordinal();
        int i3 = android.R.string.copy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            HeaderLog.noWhenBranchMatched();
                            return;
                        } else if (Build.VERSION.SDK_INT <= 26) {
                            i3 = 2131820660;
                        } else {
                            i3 = android.R.string.autofill;
                        }
                    } else {
                        i3 = android.R.string.selectAll;
                    }
                } else {
                    i3 = android.R.string.cut;
                }
            } else {
                i3 = android.R.string.paste;
            }
        }
        // Show-as-action 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, i, i2, i3).setShowAsAction(1);
    }

    public static void addRow(DetailsDialog detailsDialog, int labelResId, String value) {
        Activity activity = (Activity) detailsDialog.context;
        // A null value adds no row.
        if (value != null) {
            View inflate = ((LayoutInflater) detailsDialog.inflater).inflate(2131493005, null, false);
            LinearLayout linearLayout = (LinearLayout) inflate;
            // i holds the id being looked up, so the error names whichever view is missing.
            int i = 2131297094;
            MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(inflate, 2131297094);
            if (myTextView != null) {
                i = 2131297095;
                MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(inflate, 2131297095);
                if (myTextView2 != null) {
                    ItemRowBinding rowBinding = new ItemRowBinding(linearLayout, myTextView, myTextView2, 6);
                    myTextView2.setTextColor(ContextUtils.getTextColor(activity));
                    myTextView.setTextColor(ContextUtils.getTextColor(activity));
                    myTextView.setText(((Resources) detailsDialog.resources).getString(labelResId));
                    myTextView2.setText(value);
                    ((LinearLayout) ((LinearLayout) detailsDialog.layout).findViewById(2131297086)).addView(linearLayout);
                    // Every row gets a long-click listener, but only the row with this one label
                    // also gets a click listener carrying its value.
                    linearLayout.setOnLongClickListener(new RowLongClickListener(0, detailsDialog, rowBinding));
                    if (labelResId == 2131821039) {
                        linearLayout.setOnClickListener(new ClickDispatcher(0, detailsDialog, value));
                        return;
                    }
                    return;
                }
            }
            LogUtils.raiseError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public static String formatWithSecondary(String primary, String secondary) {
        // Equal strings return the secondary alone. Otherwise, e.g. "Name" and "+123" give "Name
        // (+123)".
        return !ActivityUtils.areEqual(primary, secondary) ? primary + " (" + secondary + ")" : secondary;
    }

    /**
     * Adds the item when a listener exists and the item is absent, and removes it when there is
     * none. Otherwise nothing changes, so repeated calls never duplicate items.
     */
    public static void updateActionItem(Menu menu, ToolbarMenuItem item, ActionListener actionListener) {
        int i = item.id;
        if (actionListener != null && menu.findItem(i) == null) {
            addActionItem(menu, item);
        } else if (actionListener == null && menu.findItem(i) != null) {
            menu.removeItem(i);
        }
    }

    public DetailsDialog(SizeConstraint constraint1, SizeConstraint constraint2, SizeConstraint constraint3, SizeConstraint constraint4, SizeMeasurer measurer1, SizeMeasurer measurer2) {
        // The cache factory receives this before the remaining fields are assigned.
        this.details = LazyCache.create(150, new EntryFactory(4, this));
        this.inflater = constraint1;
        this.layout = constraint2;
        this.resources = constraint3;
        this.context = constraint4;
        this.binding = measurer1;
        this.activity = measurer2;
    }
}
