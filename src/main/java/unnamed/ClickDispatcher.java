package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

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

/**
 * One listener shared by many views: kind selects the case, and arg1 and arg2 are cast to whatever
 * that case expects. A wrong pairing passes construction and only fails with a ClassCastException
 * when the view is clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object arg1, arg2;

    public ClickDispatcher(int kind, Object a1, Object a2) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
    }

    @Override
    public final void onClick(View clicked) {
        int kind = this.kind;
        Object millisPicker = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0:
                DetailsDialog detailsDialog = (DetailsDialog) arg1;
                String locationString = (String) millisPicker;
                Activity hostActivity = (Activity) detailsDialog.context;
                // These getClass() calls serve as null checks: a null context or location throws
                // NullPointerException here, before any intent is built.
                hostActivity.getClass();
                locationString.getClass();
                // The location goes into the URI path with spaces removed, and is URL-encoded in
                // full as the q query. Zoom is fixed at 16.
                String geoUrl = "geo:" + KotlinStrings.replace(locationString, " ", "") + "?q=" + Uri.encode(locationString) + "&z=16";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(geoUrl));
                ActivityUtils.launchActivityIntent(hostActivity, intent);
                break;
            case 1:
                DetailsBinding binding = (DetailsBinding) arg1;
                ConversationDetailsActivity activity = (ConversationDetailsActivity) millisPicker;
                MyMaterialSwitch notificationSwitch = binding.notificationsSwitch;
                // The switch is toggled first, so isChecked below already holds the new state.
                notificationSwitch.toggle();
                boolean isChecked = notificationSwitch.isChecked();
                View holderView = binding.notificationsHolder;
                if (isChecked) {
                    holderView.setVisibility(View.VISIBLE);
                    AppConfig j = Repository.getConfig(activity);
                    long d = activity.threadId;
                    // The thread id is stored as a string in custom_notifications and also used as
                    // the channel id. Enabling and disabling must both use
                    // String.valueOf(threadId) or they will not match.
                    LinkedHashSet linkedHashSet = LazyFactory.plus(j.getCustomNotifications(), String.valueOf(d));
                    SharedPreferences.Editor edit = j.prefs.edit();
                    edit.putStringSet("custom_notifications", linkedHashSet);
                    edit.apply();
                    Conversation conversation = activity.conversation;
                    String name = conversation != null ? conversation.title : null;
                    // 5, 4, 5 are USAGE_NOTIFICATION, CONTENT_TYPE_SONIFICATION and
                    // STREAM_NOTIFICATION.
                    AudioAttributes r = new AudioAttributes.Builder().setUsage(5).setContentType(4).setLegacyStreamType(5).build();
                    // Importance 4 is IMPORTANCE_HIGH. Android keeps the sound, lights and
                    // vibration of an existing channel id, so these settings only apply when the
                    // channel is first created.
                    NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(activity.threadId), name, 4);
                    notificationChannel.setBypassDnd(false);
                    notificationChannel.enableLights(true);
                    // Ringtone type 2 is TYPE_NOTIFICATION, the default notification sound.
                    notificationChannel.setSound(RingtoneManager.getDefaultUri(2), r);
                    notificationChannel.enableVibration(true);
                    NotificationManager notificationManager = ActivityUtils.notificationManager(activity);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    holderView.setVisibility(View.GONE);
                    AppConfig j2 = Repository.getConfig(activity);
                    long d2 = activity.threadId;
                    LinkedHashSet linkedHashSet2 = LazyFactory.minus(j2.getCustomNotifications(), String.valueOf(d2));
                    SharedPreferences.Editor edit2 = j2.prefs.edit();
                    edit2.putStringSet("custom_notifications", linkedHashSet2);
                    edit2.apply();
                    NotificationManager notificationManager2 = ActivityUtils.notificationManager(activity);
                    // Removes the per-thread channel created in the enabled branch, which has the
                    // same id.
                    notificationManager2.deleteNotificationChannel(String.valueOf(activity.threadId));
                }
                break;
            case 2:
                ConversationDetailsActivity activity2 = (ConversationDetailsActivity) arg1;
                MyTextView myTextView = (MyTextView) millisPicker;
                Conversation conversation2 = activity2.conversation;
                // Throws if the conversation has not been loaded yet, so the title dialog never
                // opens with no conversation.
                Object requireNonNull = Objects.requireNonNull(conversation2);
                new RenameDialog(activity2, (Conversation) requireNonNull, new SwitchLambda(9, myTextView, activity2));
                break;
            case 3:
                ManageActivity.onExtraColumnClick((ManageActivity) arg1, (ManageActivity.ExtraColumn) millisPicker, clicked);
                break;
            case 4:
                TimePickerFragment timePicker = (TimePickerFragment) arg1;
                ViewGroup viewGroup = (ViewGroup) millisPicker;
                PickerPresenter presenter = timePicker.activePresenter;
                // In text-input mode the picker stays open if either chip has its k flag set.
                // Inputs are reset, the second chip is announced in preference to the first, and
                // positive listeners are not run.
                if (presenter instanceof TextInputPresenter) {
                    TextInputPresenter viewController = (TextInputPresenter) presenter;
                    ChipTextInputComboView view = viewController.firstChip;
                    ChipTextInputComboView view2 = viewController.secondChip;
                    if (view.hasError || view2.hasError) {
                        TextInputPresenter.resetInputs(viewGroup);
                        if (view2.hasError) {
                            TextView textView = viewController.secondLabel;
                            if (view2.chip.getVisibility() == 0) {
                                view2.chip.sendAccessibilityEvent(8);
                            } else {
                                view2.textField.sendAccessibilityEvent(8);
                            }
                            CharSequence text = textView.getText();
                            textView.announceForAccessibility(text);
                        } else if (view.hasError) {
                            TextView textView2 = viewController.firstLabel;
                            if (view.chip.getVisibility() == 0) {
                                view.chip.sendAccessibilityEvent(8);
                            } else {
                                view.textField.sendAccessibilityEvent(8);
                            }
                            CharSequence text2 = textView2.getText();
                            textView2.announceForAccessibility(text2);
                        }
                        // Leaves the switch, so neither the listeners nor dismissPicker run.
                        break;
                    }
                }
                // Every positive listener gets the same clicked view before the picker is
                // dismissed.
                Iterator it = timePicker.positiveListeners.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    Object next = it.next();
                    ((View.OnClickListener) next).onClick(clicked);
                }
                timePicker.dismissPicker(false, false);
                break;
            case 5:
                ((SelectionHandler) arg1).select(millisPicker);
                break;
            case 6:
                ((ItemActionHandler) arg1).handle(millisPicker);
                break;
            case 7:
                NewConversationActivity activity3 = (NewConversationActivity) arg1;
                SimpleContact simpleContact = (SimpleContact) millisPicker;
                // Only the contact's first phone number is used to open the thread.
                String normalizedNumber = ((PhoneNumber) CollectionUtils.first(simpleContact.getPhoneNumbers())).getNormalizedNumber();
                activity3.launchThreadActivity(normalizedNumber, simpleContact.getName(), "");
                break;
            case 8:
                ResultAdapter.RowVH.onRowClick((ResultAdapter) arg1, (ResultItem.Row) millisPicker, clicked);
                break;
            case 9:
                ScenariosAdapter.HeaderVH.onHeaderClick((ScenariosAdapter) arg1, (ScenariosAdapter.ScenarioItem.Header) millisPicker, clicked);
                break;
            case 10:
                ScenariosAdapter.OptionVH.onOptionClick((ScenariosAdapter) arg1, (ScenariosAdapter.ScenarioItem.Option) millisPicker, clicked);
                break;
            case 11:
                DateTimeDialog materialTimePicker = (DateTimeDialog) arg1;
                TimeValues materialTimePicker2 = ((TimePickerFragment) millisPicker).timeModel;
                int i4 = materialTimePicker2.hour;
                // Wraps the hour into 0–23, e.g. 24 becomes 0.
                materialTimePicker.setTime(i4 % 24, materialTimePicker2.minute);
                break;
            case 12:
                DateTimeDialog dateTimeDialog = (DateTimeDialog) arg1;
                AlertDialog alertDialog = (AlertDialog) millisPicker;
                // An invalid selection leaves the dialog open and the callback is not called.
                if (dateTimeDialog.isValid()) {
                    dateTimeDialog.callback.onSelected(dateTimeDialog.selection);
                    alertDialog.dismiss();
                }
                break;
            case 13:
                ThreadActivity activity4 = (ThreadActivity) arg1;
                ArrayList arrayList = (ArrayList) millisPicker;
                // Cycle to the next available SIM
                int i7 = activity4.currentSimIndex + 1;
                ArrayList arrayList2 = activity4.availableSims;
                // Wraps back to 0 after the last SIM, e.g. index 1 of 2 SIMs becomes 0. An empty
                // list throws ArithmeticException.
                activity4.currentSimIndex = i7 % arrayList2.size();
                Object obj = arrayList2.get(activity4.currentSimIndex);
                obj.getClass();
                SimCard simCard = (SimCard) obj;
                // The label shows simCard.id, while the stored preference uses subscriptionId.
                activity4.getBinding().composeArea.simLabel.setText(String.valueOf(simCard.id));
                int subscriptionId = simCard.subscriptionId;
                // Each id in the list gets its own use_sim_id_<id> entry set to the chosen
                // subscription.
                for (Object item : arrayList) {
                    String id = (String) item;
                    AppConfig j3 = Repository.getConfig(activity4);
                    id.getClass();
                    SharedPreferences.Editor edit3 = j3.prefs.edit();
                    edit3.putInt("use_sim_id_" + id, subscriptionId);
                    edit3.apply();
                }
                String message = simCard.label;
                ActivityUtils.showToast(0, activity4, message);
                break;
            case 14:
                SimpleContact contact = (SimpleContact) arg1;
                ThreadActivity activity5 = (ThreadActivity) millisPicker;
                SimpleContact simpleContact2 = (SimpleContact) CollectionUtils.first(activity5.participants);
                // Clicking the first participant does nothing. For any other participant, every
                // entry sharing its raw id is removed.
                if (contact.getRawId() != simpleContact2.getRawId()) {
                    int rawId = contact.getRawId();
                    ArrayList arrayList3 = activity5.participants;
                    ArrayList arrayList4 = new ArrayList();
                    for (Object next2 : arrayList3) {
                        if (((SimpleContact) next2).getRawId() != rawId) {
                            arrayList4.add(next2);
                        }
                    }
                    // The field is replaced with a new list rather than changed in place, before
                    // refreshing the views.
                    activity5.participants = new ArrayList(arrayList4);
                    activity5.refreshParticipants();
                    activity5.refreshTitle();
                    break;
                }
                break;
            case 15:
                ThreadActivity activity6 = (ThreadActivity) arg1;
                ParticipantsBinding binding2 = (ParticipantsBinding) millisPicker;
                KeyboardUtils.hideKeyboard(activity6);
                binding2.panel.setVisibility(View.GONE);
                // A set, so a number shared by several participants is passed only once.
                HashSet participantNumbers = new HashSet();
                for (Object participant : activity6.participants) {
                    SimpleContact simpleContact3 = (SimpleContact) participant;
                    Iterator it3 = simpleContact3.getPhoneNumbers().iterator();
                    while (true) {
                        if (!it3.hasNext()) break;
                        Object next3 = it3.next();
                        PhoneNumber phoneNumber = (PhoneNumber) next3;
                        String normalizedNumber2 = phoneNumber.getNormalizedNumber();
                        participantNumbers.add(normalizedNumber2);
                    }
                }
                long newThreadId = 0;
                try {
                    newThreadId = Telephony.Threads.getOrCreateThreadId(activity6, participantNumbers);
                } catch (Exception e2) {
                    // A failed lookup is shown, and no screen opens for a thread that isn't there.
                    ActivityUtils.showError(activity6, e2);
                    break;
                }
                long optId = newThreadId;
                long currentThreadId = activity6.threadId;
                if (currentThreadId != optId) {
                    KeyboardUtils.hideKeyboard(activity6);
                    Intent intent2 = new Intent(activity6, ThreadActivity.class);
                    intent2.putExtra("thread_id", optId);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
                    intent2.addFlags(268435456 | 67108864);
                    activity6.startActivity(intent2);
                }
                break;
            case 16:
                ActivityThreadBinding.ImmersiveHeader headerBinding = (ActivityThreadBinding.ImmersiveHeader) arg1;
                ThreadActivity activity7 = (ThreadActivity) millisPicker;
                // Acts as a toggle: a visible header leaves immersive mode, a hidden one enters
                // it.
                if (headerBinding.header.getVisibility() == View.VISIBLE) {
                    activity7.immersive = false;
                    activity7.leaveImmersive();
                    Window window = activity7.getWindow();
                    window.getClass();
                    ((PhoneLabelResolver) InsetsHelper.controllerFor(activity7.getBinding().composeArea.insetsRoot, window).impl).refresh();
                } else {
                    activity7.immersive = true;
                    activity7.enterImmersive();
                    Window window2 = activity7.getWindow();
                    window2.getClass();
                    ((PhoneLabelResolver) InsetsHelper.controllerFor(activity7.getBinding().composeArea.insetsRoot, window2).impl).clear();
                }
                // Asks for insets to be applied again so the layout follows the new mode.
                activity7.getBinding().composeArea.insetsRoot.requestApplyInsets();
                break;
            case 17:
                // Unlike the other cases, the adapter is arg2 and the item is arg1.
                ThreadMessageAdapter adapter = (ThreadMessageAdapter) arg2;
                MessageItem messageItem = (MessageItem) arg1;
                SimpleContact simpleContact4 = messageItem.getContact();
                simpleContact4.getClass();
                BaseActivity baseActivity = adapter.baseActivity;
                String number = ((PhoneNumber) CollectionUtils.first(simpleContact4.getPhoneNumbers())).getNormalizedNumber();
                AdapterCallback callback = new AdapterCallback(adapter, 0);
                baseActivity.getClass();
                number.getClass();
                // The cursor is opened on the click thread; the lookup itself runs in the
                // background task below.
                Cursor cursor = CursorUtils.getCursor(baseActivity);
                ImageLoader imageLoader = new ImageLoader(baseActivity, 14);
                NumberLookupTask task = new NumberLookupTask(baseActivity, cursor, callback, number);
                AppUtils.runInBackground(new TaskChain(2, imageLoader, task));
                break;
            case 18:
                ((ItemActionHandler) arg1).handle((MessageItem) millisPicker);
                break;
            case 19:
                ((ActionDispatcher) arg1).dispatch((ActionRequest) millisPicker);
                break;
            // Handles kind 20 and any other unlisted kind.
            default:
                ActionSource source = (ActionSource) arg1;
                ActionEvent event = (ActionEvent) millisPicker;
                source.handler.onAction(event);
                break;
        }
    }
}
