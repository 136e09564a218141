/*
 * Drives the app's shared dialogs under Robolectric, each opened either through a real screen flow
 * (conversation list, settings, thread, donation screen) or by building the dialog class directly
 * on a launched MainActivity. Every test starts from prepare(). It then finds the newest dialog
 * with latest(), presses buttons with press() and reads views with text(). Assertions check the
 * shown text, which button runs the callback, and side effects such as started intents, scheduled
 * alarms, sent SMS, toasts and the clipboard.
 */
package ir.torvitia.smsmafia.activities;

import static ir.torvitia.smsmafia.activities.MessengerRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import ir.torvitia.smsmafia.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.fossify.commons.activities.DonationActivity;
import org.fossify.commons.views.MyScrollView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionCallbackProvider;
import unnamed.ActivityBinding;
import unnamed.CallbackHost;
import unnamed.CallbackResult;
import unnamed.Checks;
import unnamed.ContextHelpers;
import unnamed.DialogActionRunnable;
import unnamed.DialogBinding;
import unnamed.DialogView;
import unnamed.HashListener;
import unnamed.InputDialog;
import unnamed.MultiPurposeHandler;
import unnamed.PathMode;
import unnamed.PermissionDialog;
import unnamed.SecurityTab;
import unnamed.StateChangeHandler;
import unnamed.SwitchLambda;
import unnamed.TabsDialog;
import unnamed.TextIndexReceiver;
import unnamed.TwoImageMode;
import unnamed.WeakToastCallback;

/** The shared dialogs, each from the screen that opens it or as the README's example opens it. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    /**
     * One day in milliseconds; with 1_000 * DAY and 1_001 * DAY the second conversation is a day
     * newer, so it is listed first.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the state MessengerRun.prepare builds.
        prepare();
    }

    /**
     * Idles the main looper first, so any show() posted to the main thread has run before
     * ShadowDialog is asked. The cast throws ClassCastException if the newest dialog is not an
     * AppCompat AlertDialog.
     */
    private static AlertDialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the dismissal and any callback it posts finish before the caller
     * asserts. getButton returns null for a dialog not yet shown.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * toString drops spans, so styled or linked text compares as plain text; a missing id or a
     * non-TextView view throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A long press selects +15550001 and opens the action mode, whose delete item asks for
     * confirmation. The negative button keeps both rows and leaves the action mode usable for the
     * second delete. confirm() then removes only the selected conversation.
     */
    @Test
    public void aConfirmationFromTheListShowsItsMessageAndActsOnlyOnYes() {
        putSms("+15550001", "Hi from Ann", 1_000 * DAY, 1, true);
        putSms("+15550002", "Bob here", 1_001 * DAY, 1, true);
        MainActivity main = launch();
        row(main.conversationsList, "+15550001").performLongClick();
        settle(main.conversationsList);
        main.adapter.actionMode.getMenu().performIdentifierAction(R.id.conversation_menu_delete, 0);
        AlertDialog dialog = latest();
        // The count comes from the selection: one long-pressed row gives "1 conversation".
        assertEquals("Are you sure you want to delete 1 conversation?", text(dialog, R.id.dialog_scroll_text));
        assertEquals(main.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550002", "+15550001"}, titles(main.conversationsList));
        main.adapter.actionMode.getMenu().performIdentifierAction(R.id.conversation_menu_delete, 0);
        confirm();
        settle(main.conversationsList);
        assertArrayEquals(new String[]{"+15550002"}, titles(main.conversationsList));
    }

    /**
     * The path is main menu, then SettingsActivity, then the unlock row. The message is
     * internet_required parsed as HTML, so it is compared after Html.fromHtml. Its first link must
     * be this package's store page, and LinkMovementMethod makes the link tappable.
     */
    @Test
    public void theUnlockRowTellsThatTheInternetIsNeededWithAStoreLink() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.show_settings);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        settings.findViewById(R.id.settings_unlock_features).performClick();
        AlertDialog dialog = latest();
        TextView text = dialog.findViewById(R.id.dialog_scroll_text);
        assertEquals(Html.fromHtml(settings.getString(R.string.internet_required)).toString(), text.getText().toString());
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals("market://details?id=ir.torvitia.smsmafia", links[0].getURL());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // OK closes it, and closing runs the row's callback.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    /**
     * Subscription id 1 is registered because the scheduled message is later read back from that
     * SmsManager. Exact alarms are refused, so the thread's request intent can be checked after
     * scheduling.
     */
    @Test
    public void aMessageScheduledFromTheThreadGoesAtThePickedTime() throws Exception {
        Application app = (Application) context();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setDisplayName("SIM 1").buildSubscriptionInfo());
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        putSms("+15550123", "Are you in?", System.currentTimeMillis() - 60_000, 1, true);
        MainActivity main = launch();
        row(main.conversationsList, "+15550123").performClick();
        ThreadActivity thread = follow(main, ThreadActivity.class);
        waitFor(() -> thread.getMessagesAdapter().getItemCount() > 0);
        // With an empty input field the long press is not consumed and no schedule dialog opens.
        assertFalse(thread.binding.sendButton.performLongClick());

        thread.binding.inputField.setText("Game at nine");
        assertTrue(thread.binding.sendButton.performLongClick());
        AlertDialog dialog = latest();
        DatePicker date = dialog.findViewById(R.id.schedule_date);
        // With a past date, the positive button leaves the dialog open and sets no alarm.
        date.updateDate(2020, 0, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // Tomorrow at 21:30 is in the future whatever time the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.schedule_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View ok = picker.findViewById(android.R.id.button1);
        // The lookup expects the TimePicker to be the first child of the OK button's parent in the
        // picker dialog.
        TimePicker time = (TimePicker) ((ViewGroup) ok.getParent()).getChildAt(0);
        time.setHour(21);
        time.setMinute(30);
        ok.performClick();
        assertFalse(picker.isShowing());
        assertEquals("21:30", text(dialog, R.id.schedule_time));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", thread.binding.inputField.getText().toString());
        assertEquals(thread.getString(R.string.message_scheduled), ShadowToast.getTextOfLatestToast());
        // Exact alarms are not allowed yet: the thread asks for them.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(thread).getNextStartedActivity().getAction());

        // The expected trigger is tomorrow at 21:30:00. Calendar.getInstance() keeps its
        // milliseconds, so both sides are divided by 1000 and compared in whole seconds.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        tomorrow.set(Calendar.HOUR_OF_DAY, 21);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        // Sending the alarm's PendingIntent and idling runs the alarm's work. The text then goes
        // out on subscription 1 as multipart, and the parts are joined to compare.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("+15550123", sent.getDestinationAddress());
        assertEquals("Game at nine", String.join("", sent.getParts()));
    }

    /** As the README's example opens them, on the main screen. */
    @Test
    public void storageAccessInstructionsFollowTheirMode() {
        // DialogView shows its dialog from the constructor and keeps it in its dialog field. With
        // TwoImageMode the SD image shows and the positive button runs the callback. With PathMode
        // the given path appears in the OTG text, and tapping the OTG image runs the callback and
        // dismisses the dialog.
        MainActivity activity = launch();
        List<String> calls = new ArrayList<>();
        DialogView twoImages = new DialogView(activity, TwoImageMode.INSTANCE, () -> calls.add("two"));
        AlertDialog dialog = latest();
        assertTrue(dialog.findViewById(R.id.write_permissions_dialog_image_sd).isShown());
        assertEquals(dialog, twoImages.dialog);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("two"), calls);

        new DialogView(activity, new PathMode("/storage/emulated/0/Music/"), () -> calls.add("path"));
        dialog = latest();
        String text = text(dialog, R.id.write_permissions_dialog_otg_text);
        assertTrue(text, text.contains("/Music"));
        ((ImageView) dialog.findViewById(R.id.write_permissions_dialog_otg_image)).performClick();
        assertEquals(List.of("two", "path"), calls);
        assertFalse(dialog.isShowing());
    }

    /** As the README's example opens them, on the main screen. */
    @Test
    public void theFullVersionAndPermissionDialogsActOnTheirPositiveButtons() {
        // With only the activity, MultiPurposeHandler shows the thank-you dialog, and its positive
        // button opens this package's store page. With a message id and a callback, only the
        // positive button runs the callback, so a new dialog is built for that case after the
        // negative press.
        MainActivity activity = launch();
        new MultiPurposeHandler(activity);
        AlertDialog dialog = latest();
        assertEquals(activity.getString(R.string.purchase_thank_you), text(dialog, R.id.purchase_thank_you));
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        List<String> calls = new ArrayList<>();
        new MultiPurposeHandler(activity, R.string.are_you_sure, () -> calls.add("granted"));
        dialog = latest();
        assertEquals(activity.getString(R.string.are_you_sure), text(dialog, R.id.dialog_scroll_text));
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(calls.isEmpty());
        new MultiPurposeHandler(activity, R.string.are_you_sure, () -> calls.add("granted"));
        press(latest(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("granted"), calls);
    }

    /** As the README's example opens them, on the main screen. */
    @Test
    public void inputDialogsAcceptOnlyATextAndTabsShowTheirPage() {
        // setupDialog runs once with SwitchLambda 26 and an InputDialog, and once with
        // SwitchLambda 0 and a PermissionDialog, both collecting into texts. The blank text "  "
        // keeps the dialog open with the empty_name error. A valid entry closes it and hands on
        // the trimmed text, so " Ann " arrives as "Ann".
        MainActivity activity = launch();
        List<Object> texts = new ArrayList<>();
        InputDialog input = new InputDialog();
        input.callback = texts::add;
        PermissionDialog owner = new PermissionDialog();
        owner.controller = (ActionCallbackProvider) texts::add;
        for (int kind : new int[]{26, 0}) {
            TextInputEditText field = new TextInputEditText(activity);
            DialogBinding binding = new DialogBinding(field, field);
            boolean first = kind == 26;
            Checks.setupDialog(activity, field, Checks.alertBuilder(activity).setPositiveButton(R.string.ok, null), 0, "", true, first ? new SwitchLambda(26, input, binding) : new SwitchLambda(0, binding, owner), 0);
            AlertDialog dialog = latest();
            assertTrue(field.hasFocus());
            // Only the state bits of softInputMode are compared, so adjust flags do not affect the
            // check.
            assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
            field.setText("  ");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.empty_name), String.valueOf(field.getError()));
            field.setText(first ? " Ann " : "Bob");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("Ann", "Bob"), texts);

        ViewPager pager = new ViewPager(activity);
        // Three blank pages give the pager valid items 0 to 2 for the tab handler to move to.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TabsDialog tabs = new TabsDialog();
        tabs.viewPager = pager;
        TabLayout tabLayout = new TabLayout(activity);
        // The handler chooses a page from the tab's text: "POSITION" gives 1, "Notes" gives 2 and
        // the common string gives 0.
        SwitchLambda select = new SwitchLambda(28, tabs, new DialogBinding(new MyScrollView(activity), tabLayout));
        select.handle(tabLayout.newTab().setText("POSITION"));
        assertEquals(1, pager.getCurrentItem());
        select.handle(tabLayout.newTab().setText("Notes"));
        assertEquals(2, pager.getCurrentItem());
        select.handle(tabLayout.newTab().setText(R.string.common));
        assertEquals(0, pager.getCurrentItem());
    }

    /** The app-lock dialog's results, as the README's example hands them on. */
    @Test
    public void appLockResultsReachTheListenerWithTypeAndHash() {
        // With the codes passed alongside "Cancelled by the user" and "Negative button", no toast
        // is shown. The code 7 shows its own message as a toast, and showMessage shows
        // authentication_failed. Together, onPerformed and the two runnables deliver "2:" and then
        // the tab's type with its hash. The only title update uses the text colour and the default
        // text.
        MainActivity activity = launch();
        List<String> received = new ArrayList<>();
        TextIndexReceiver receiver = (type, hash) -> received.add(type + ":" + hash);
        WeakToastCallback prompt = new WeakToastCallback(new ActivityBinding(activity, new StateChangeHandler(2, receiver, TextIndexReceiver.class, "receive", "receive(ILjava/lang/String;)V", 0, 0, 0)), new CallbackHost());
        prompt.onInputText(10, "Cancelled by the user");
        prompt.onInputText(13, "Negative button");
        assertEquals(0, ShadowToast.shownToastCount());
        prompt.onInputText(7, "Too many attempts");
        assertEquals("Too many attempts", ShadowToast.getTextOfLatestToast());
        prompt.showMessage();
        assertEquals(activity.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast());
        prompt.onPerformed(new CallbackResult(2));

        List<String> titles = new ArrayList<>();
        SecurityTab tab = new SecurityTab() {
            public HashListener getHashListener() {
                return (type, hash) -> received.add(type + ":" + hash);
            }

            public String getComputedHash() {
                return "9f86d081";
            }

            public int getProtectionType() {
                return 0;
            }

            public Context getContext() {
                return activity;
            }

            public int getDefaultTextRes() {
                return R.string.are_you_sure;
            }

            public void updateTitle(int color, String text) {
                titles.add(color + ":" + text);
            }
        };
        new DialogActionRunnable(tab, 0).run();
        new DialogActionRunnable(tab, 1).run();
        assertEquals(List.of("2:", "0:9f86d081"), received);
        assertEquals(List.of(ContextHelpers.getTextColor(activity) + ":" + activity.getString(R.string.are_you_sure)), titles);
    }

    @Test
    public void copyingADonationAddressPutsItOnTheClipboard() {
        // The address row is reached as the first child three levels below android.R.id.content,
        // so the check depends on that nesting. Tapping the row copies the address and shows
        // address_copied.
        MainActivity main = launch();
        main.startActivity(new Intent(main, DonationActivity.class).putExtra("addresses", new String[]{"bc1qexampleaddress"}));
        DonationActivity donation = follow(main, DonationActivity.class);
        ViewGroup content = donation.findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) donation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bc1qexampleaddress", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(donation.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast());
    }
}
