/*
 * Routes clicks from many different views through one listener. The constructor stores an integer
 * kind and two untyped objects, and onClick switches on kind, casting the objects to whatever that
 * branch expects. Some branches do their work inline: opening a map, per-thread notification
 * channels, SIM cycling, removing participants, opening a group thread, and immersive mode. The
 * rest forward to a static handler or an interface method on the arguments. Kinds 0 to 19 have
 * their own branches, and any other value reaches the default branch, which passes arg2 to the
 * ActionSource's handler.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;


import ir.torvitia.smsmafia.activities.ConversationDetailsActivity;
import ir.torvitia.smsmafia.activities.NewConversationActivity;
import ir.torvitia.smsmafia.activities.ThreadActivity;
import ir.torvitia.smsmafia.mafia.ManageActivity;
import ir.torvitia.smsmafia.mafia.adapters.ResultAdapter;
import ir.torvitia.smsmafia.mafia.adapters.ResultItem;
import ir.torvitia.smsmafia.mafia.adapters.ScenariosAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;
import org.fossify.commons.views.MyMaterialSwitch;
import org.fossify.commons.views.MyTextView;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * kind never changes after construction and alone picks the branch; arg1 and arg2 are typed
     * only by that branch's casts, so pairing a kind with the wrong objects throws
     * ClassCastException on click rather than at construction.
     */
    public final int kind;
    public final Object arg1, arg2;

    public ClickDispatcher(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            // Builds a geo URI with spaces stripped for the coordinate part and the whole string
            // URL-encoded as the query at zoom 16, e.g. "Main St 5" gives
            // "geo:MainSt5?q=Main%20St%205&z=16".
            case 0:
                DetailsDialog detailsDialog = (DetailsDialog) arg1;
                String locationString = (String) arg2;
                // The dialog's context must be an Activity, or this cast throws
                // ClassCastException.
                Activity hostActivity = (Activity) detailsDialog.context;
                // These getClass calls serve only as null checks, throwing NullPointerException
                // before any URI is built.
                hostActivity.getClass();
                locationString.getClass();
                String geoUrl = "geo:" + KotlinStrings.replace(locationString, " ", "") + "?q=" + Uri.encode(locationString) + "&z=16";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUrl));
                ActivityUtils.launchActivityIntent(hostActivity, intent);
                break;
            // The switch is toggled here, so isChecked reads the new state; on shows the holder,
            // records the thread and creates a channel, off hides it, forgets the thread and
            // deletes the channel.
            case 1:
                DetailsBinding binding = (DetailsBinding) arg1;
                ConversationDetailsActivity activity = (ConversationDetailsActivity) arg2;
                MyMaterialSwitch notificationSwitch = binding.notificationsSwitch;
                notificationSwitch.toggle();
                boolean isChecked = notificationSwitch.isChecked();
                View holderView = binding.notificationsHolder;
                if (isChecked) {
                    holderView.setVisibility(View.VISIBLE);
                    AppConfig config = Repository.getConfig(activity);
                    long threadId = activity.threadId;
                    // The thread id is stored as its decimal string, e.g. 42 becomes "42", the
                    // same string used as the channel id below, so the preference entry and the
                    // channel match.
                    LinkedHashSet customNotifications = LazyFactory.plus(config.getCustomNotifications(), String.valueOf(threadId));
                    SharedPreferences.Editor editor = config.prefs.edit();
                    editor.putStringSet("custom_notifications", customNotifications);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    editor.apply();
                    Conversation conversation = activity.conversation;
                    // With no conversation loaded the channel is created with a null name.
                    String name = conversation != null ? conversation.title : null;
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setLegacyStreamType(AudioManager.STREAM_NOTIFICATION).build();
                    // Android keeps the sound, lights and vibration of an existing channel id, so
                    // these settings only apply when the channel is first created.
                    NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(activity.threadId), name, NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setBypassDnd(false);
                    notificationChannel.enableLights(true);
                    // The default notification sound.
                    notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
                    notificationChannel.enableVibration(true);
                    NotificationManager notificationManager = ActivityUtils.notificationManager(activity);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    holderView.setVisibility(View.GONE);
                    AppConfig config = Repository.getConfig(activity);
                    long threadId = activity.threadId;
                    LinkedHashSet customNotifications = LazyFactory.minus(config.getCustomNotifications(), String.valueOf(threadId));
                    SharedPreferences.Editor editor = config.prefs.edit();
                    editor.putStringSet("custom_notifications", customNotifications);
                    editor.apply();
                    NotificationManager notificationManager = ActivityUtils.notificationManager(activity);
                    // Deleting by the same id string removes the channel created when the switch
                    // was turned on.
                    notificationManager.deleteNotificationChannel(String.valueOf(activity.threadId));
                }
                break;
            case 2:
                ConversationDetailsActivity detailsActivity = (ConversationDetailsActivity) arg1;
                MyTextView titleView = (MyTextView) arg2;
                // The conversation must already be loaded; requireNonNull throws
                // NullPointerException otherwise.
                Conversation loadedConversation = Objects.requireNonNull(detailsActivity.conversation);
                // The dialog is constructed for its side effects and no reference is kept; the
                // title view and activity reach it through a SwitchLambda of kind 9.
                new RenameDialog(detailsActivity, loadedConversation, new SwitchLambda(9, titleView, detailsActivity));
                break;
            case 3:
                // Forwards to the static handler together with the clicked view.
                ManageActivity.onExtraColumnClick((ManageActivity) arg1, (ManageActivity.ExtraColumn) arg2, clicked);
                break;
            case 4:
                TimePickerFragment timePicker = (TimePickerFragment) arg1;
                ViewGroup pickerRoot = (ViewGroup) arg2;
                PickerPresenter presenter = timePicker.activePresenter;
                // In text-input mode the picker stays open if either chip's hasError is set.
                // Inputs are reset, the second chip is announced in preference to the first, and
                // positive listeners are not run.
                if (presenter instanceof TextInputPresenter) {
                    TextInputPresenter textInput = (TextInputPresenter) presenter;
                    ChipTextInputComboView firstChip = textInput.firstChip;
                    ChipTextInputComboView secondChip = textInput.secondChip;
                    // Only hasError on a chip leads to the error path; with both flags clear, text
                    // input continues to the listeners like any other presenter.
                    if (firstChip.hasError || secondChip.hasError) {
                        TextInputPresenter.resetInputs(pickerRoot);
                        if (secondChip.hasError) {
                            TextView secondLabel = textInput.secondLabel;
                            // The focus event goes to whichever of the chip or its text field is
                            // currently visible.
                            if (secondChip.chip.getVisibility() == View.VISIBLE) {
                                secondChip.chip.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            } else {
                                secondChip.textField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                            secondLabel.announceForAccessibility(secondLabel.getText());
                        } else if (firstChip.hasError) {
                            TextView firstLabel = textInput.firstLabel;
                            if (firstChip.chip.getVisibility() == View.VISIBLE) {
                                firstChip.chip.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            } else {
                                firstChip.textField.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                            firstLabel.announceForAccessibility(firstLabel.getText());
                        }
                        // Breaking here skips the positive listeners and the dismiss below, so the
                        // picker stays open.
                        break;
                    }
                }
                // Every positive listener gets the same clicked view, in the collection's
                // iteration order, and only then is the picker dismissed.
                Iterator it = timePicker.positiveListeners.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    ((View.OnClickListener) it.next()).onClick(clicked);
                }
                timePicker.dismissPicker(false, false);
                break;
            // Kinds 5 and 6 pass arg2 through without casting it.
            case 5:
                ((SelectionHandler) arg1).select(arg2);
                break;
            case 6:
                ((ItemActionHandler) arg1).handle(arg2);
                break;
            case 7:
                NewConversationActivity newConversationActivity = (NewConversationActivity) arg1;
                SimpleContact simpleContact = (SimpleContact) arg2;
                // The contact needs at least one phone number; only the first, in normalized form,
                // opens the thread, with an empty string as the third argument.
                String normalizedNumber = ((PhoneNumber) CollectionUtils.first(simpleContact.getPhoneNumbers())).getNormalizedNumber();
                newConversationActivity.launchThreadActivity(normalizedNumber, simpleContact.getName(), "");
                break;
            case 8:
                // Kinds 8 to 10 forward to adapter view-holder handlers with the clicked view.
                ResultAdapter.RowVH.onRowClick((ResultAdapter) arg1, (ResultItem.Row) arg2, clicked);
                break;
            case 9:
                ScenariosAdapter.HeaderVH.onHeaderClick((ScenariosAdapter) arg1, (ScenariosAdapter.ScenarioItem.Header) arg2, clicked);
                break;
            case 10:
                ScenariosAdapter.OptionVH.onOptionClick((ScenariosAdapter) arg1, (ScenariosAdapter.ScenarioItem.Option) arg2, clicked);
                break;
            case 11:
                DateTimeDialog timeDialog = (DateTimeDialog) arg1;
                TimeValues pickedTime = ((TimePickerFragment) arg2).timeModel;
                // hour % 24 keeps the hour in 0..23, e.g. 24 becomes 0 and 13 stays 13.
                timeDialog.setTime(pickedTime.hour % 24, pickedTime.minute);
                break;
            case 12:
                DateTimeDialog dateTimeDialog = (DateTimeDialog) arg1;
                AlertDialog alertDialog = (AlertDialog) arg2;
                // An invalid selection leaves the dialog open and the callback uncalled; dismiss
                // only follows a delivered selection.
                if (dateTimeDialog.isValid()) {
                    dateTimeDialog.callback.onSelected(dateTimeDialog.selection);
                    alertDialog.dismiss();
                }
                break;
            case 13:
                ThreadActivity simThreadActivity = (ThreadActivity) arg1;
                ArrayList threadNumbers = (ArrayList) arg2;
                // Cycle to the next available SIM
                int nextSimIndex = simThreadActivity.currentSimIndex + 1;
                ArrayList availableSims = simThreadActivity.availableSims;
                // The modulo wraps the index, e.g. with two SIMs index 1 becomes 2 % 2 = 0;
                // availableSims must not be empty, since size 0 makes this throw
                // ArithmeticException.
                simThreadActivity.currentSimIndex = nextSimIndex % availableSims.size();
                SimCard simCard = (SimCard) availableSims.get(simThreadActivity.currentSimIndex);
                simCard.getClass();
                // The compose area's label shows the SIM's numeric id as text.
                simThreadActivity.getBinding().composeArea.simLabel.setText(String.valueOf(simCard.id));
                int subscriptionId = simCard.subscriptionId;
                // Each number in the list gets its own use_sim_id_<number> entry set to the chosen
                // subscription.
                for (Object item : threadNumbers) {
                    String number = (String) item;
                    AppConfig config = Repository.getConfig(simThreadActivity);
                    number.getClass();
                    SharedPreferences.Editor editor = config.prefs.edit();
                    // Stored per number, e.g. number "123" gets key "use_sim_id_123" holding the
                    // subscription id.
                    editor.putInt("use_sim_id_" + number, subscriptionId);
                    editor.apply();
                }
                // The toast shows the SIM's label, while the compose area shows its id.
                ActivityUtils.showToast(Toast.LENGTH_SHORT, simThreadActivity, simCard.label);
                break;
            case 14:
                SimpleContact contact = (SimpleContact) arg1;
                ThreadActivity participantThreadActivity = (ThreadActivity) arg2;
                SimpleContact firstParticipant = (SimpleContact) CollectionUtils.first(participantThreadActivity.participants);
                // Clicking the first participant does nothing; any other click removes every
                // participant sharing the clicked contact's raw id, not only one entry.
                if (contact.getRawId() != firstParticipant.getRawId()) {
                    int rawId = contact.getRawId();
                    ArrayList participants = participantThreadActivity.participants;
                    ArrayList remaining = new ArrayList();
                    for (Object participant : participants) {
                        if (((SimpleContact) participant).getRawId() != rawId) {
                            remaining.add(participant);
                        }
                    }
                    // The list is reassigned before both refresh calls, so the list and the title
                    // are rebuilt from the filtered participants.
                    participantThreadActivity.participants = new ArrayList(remaining);
                    participantThreadActivity.refreshParticipants();
                    participantThreadActivity.refreshTitle();
                    break;
                }
                break;
            case 15:
                ThreadActivity groupThreadActivity = (ThreadActivity) arg1;
                ParticipantsBinding participantsBinding = (ParticipantsBinding) arg2;
                KeyboardUtils.hideKeyboard(groupThreadActivity);
                participantsBinding.panel.setVisibility(View.GONE);
                // A HashSet merges numbers that several participants share, e.g. two contacts with
                // the same normalized number add one entry.
                HashSet participantNumbers = new HashSet();
                for (Object participant : groupThreadActivity.participants) {
                    SimpleContact participantContact = (SimpleContact) participant;
                    Iterator numbers = participantContact.getPhoneNumbers().iterator();
                    while (true) {
                        if (!numbers.hasNext()) break;
                        PhoneNumber phoneNumber = (PhoneNumber) numbers.next();
                        participantNumbers.add(phoneNumber.getNormalizedNumber());
                    }
                }
                long newThreadId = 0;
                try {
                    // getOrCreateThreadId returns the thread for exactly this set of recipients,
                    // creating it if none exists.
                    newThreadId = Telephony.Threads.getOrCreateThreadId(groupThreadActivity, participantNumbers);
                } catch (Exception e) {
                    // A failed lookup is shown, and no screen opens for a thread that isn't there.
                    ActivityUtils.showError(groupThreadActivity, e);
                    break;
                }
                // Equal ids mean this screen already shows that thread, so only the panel is
                // hidden and the keyboard dismissed.
                if (groupThreadActivity.threadId != newThreadId) {
                    KeyboardUtils.hideKeyboard(groupThreadActivity);
                    Intent threadIntent = new Intent(groupThreadActivity, ThreadActivity.class);
                    threadIntent.putExtra("thread_id", newThreadId);
                    // CLEAR_TOP clears any activities above an existing ThreadActivity in the task
                    // instead of stacking a new one on top of them.
                    threadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    groupThreadActivity.startActivity(threadIntent);
                }
                break;
            case 16:
                ActivityThreadBinding.ImmersiveHeader headerBinding = (ActivityThreadBinding.ImmersiveHeader) arg1;
                ThreadActivity immersiveThreadActivity = (ThreadActivity) arg2;
                // Header visibility picks the direction: visible sets immersive false, calls
                // leaveImmersive and refreshes the insets helper; hidden sets it true, calls
                // enterImmersive and clears the helper.
                if (headerBinding.header.getVisibility() == View.VISIBLE) {
                    immersiveThreadActivity.immersive = false;
                    immersiveThreadActivity.leaveImmersive();
                    Window window = immersiveThreadActivity.getWindow();
                    window.getClass();
                    ((PhoneLabelResolver) InsetsHelper.controllerFor(immersiveThreadActivity.getBinding().composeArea.insetsRoot, window).impl).refresh();
                } else {
                    immersiveThreadActivity.immersive = true;
                    immersiveThreadActivity.enterImmersive();
                    Window window = immersiveThreadActivity.getWindow();
                    window.getClass();
                    ((PhoneLabelResolver) InsetsHelper.controllerFor(immersiveThreadActivity.getBinding().composeArea.insetsRoot, window).impl).clear();
                }
                // Both directions end by requesting a new dispatch of window insets to the compose
                // area root, so the layout picks up the change.
                immersiveThreadActivity.getBinding().composeArea.insetsRoot.requestApplyInsets();
                break;
            case 17:
                ThreadMessageAdapter adapter = (ThreadMessageAdapter) arg2;
                MessageItem messageItem = (MessageItem) arg1;
                SimpleContact sender = messageItem.getContact();
                sender.getClass();
                BaseActivity baseActivity = adapter.baseActivity;
                // The sender must be non-null and have at least one phone number; only the first,
                // normalized, is looked up.
                String number = ((PhoneNumber) CollectionUtils.first(sender.getPhoneNumbers())).getNormalizedNumber();
                AdapterCallback callback = new AdapterCallback(adapter, 0);
                baseActivity.getClass();
                number.getClass();
                // The cursor is obtained on the clicking thread; only the chained image loader and
                // lookup task go through runInBackground, and results reach an AdapterCallback of
                // kind 0 on the adapter.
                Cursor cursor = CursorUtils.getCursor(baseActivity);
                ImageLoader imageLoader = new ImageLoader(baseActivity, 14);
                NumberLookupTask task = new NumberLookupTask(baseActivity, cursor, callback, number);
                AppUtils.runInBackground(new TaskChain(2, imageLoader, task));
                break;
            case 18:
                ((ItemActionHandler) arg1).handle((MessageItem) arg2);
                break;
            case 19:
                ((ActionDispatcher) arg1).dispatch((ActionRequest) arg2);
                break;
            // Reached by any kind not listed, including negative values.
            default:
                ActionSource source = (ActionSource) arg1;
                ActionEvent event = (ActionEvent) arg2;
                source.handler.onAction(event);
                break;
        }
    }
}
