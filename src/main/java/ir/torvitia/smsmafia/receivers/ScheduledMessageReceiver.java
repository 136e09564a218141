/*
 * Sends a message at a later time. pickSendTime reads the typed text and, once a time is picked,
 * passes the thread, its numbers, the text and a SIM subscription to schedule. schedule packs them
 * into a broadcast intent behind an alarm. When the alarm fires, onReceive unpacks them and hands
 * each number to the thread screen's sender.
 */
package ir.torvitia.smsmafia.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AppUtils;
import unnamed.DateTimeDialog;
import unnamed.Repository;
import unnamed.StringUtils;
import unnamed.ThreadActivityTask;

/**
 * Scheduled send: the thread screen's date-and-time dialog sets an alarm, and at its time this
 * receiver sends the message to the thread's numbers.
 */
public final class ScheduledMessageReceiver extends BroadcastReceiver {
    /** The send button's long press: the typed text goes at the date and time picked. */
    public static boolean pickSendTime(ThreadActivity activity) {
        String text = activity.binding.inputField.getText().toString();
        // Blank or whitespace-only text opens no dialog and schedules nothing, and false is
        // returned.
        if (text.trim().isEmpty()) {
            return false;
        }
        new DateTimeDialog(activity, selection -> {
            // With no SIM list the device's default SMS subscription is used, otherwise the SIM
            // currently chosen on the screen.
            int subId = activity.availableSims.isEmpty() ? SmsManager.getDefaultSmsSubscriptionId() : activity.availableSims.get(activity.currentSimIndex).subscriptionId;
            AlarmManager alarms = activity.getSystemService(AlarmManager.class);
            if (AppUtils.supportsExactAlarmRequest() && !alarms.canScheduleExactAlarms()) {
                // Asks for exact alarms; until granted the alarm may come a little late.
                new ThreadActivityTask(activity, 9).invoke();
            }
            // The text was read before the dialog opened, so edits made while it is open are not
            // what gets sent; the field is then emptied.
            schedule(activity, activity.threadId, activity.getParticipantNumbers(), text, subId, selection.getTimeInMillis());
            activity.binding.inputField.setText("");
            ActivityUtils.toast(activity, R.string.message_scheduled, Toast.LENGTH_SHORT);
        });
        return true;
    }

    public static void schedule(Context context, long threadId, ArrayList<String> numbers, String text, int subId, long at) {
        // These extra keys must match the ones onReceive reads: thread_id, numbers, text and
        // subId.
        Intent intent = new Intent(context, ScheduledMessageReceiver.class).putExtra("thread_id", threadId)
                .putStringArrayListExtra("numbers", numbers).putExtra("text", text).putExtra("subId", subId);
        // Each time has its own request code: intents that differ only in extras would share one.
        PendingIntent operation = PendingIntent.getBroadcast(context, (int) (at / 1000), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Where exact alarms need a grant that is missing, an inexact alarm still sends the
        // message, possibly later. Both kinds wake the device and may fire in idle mode.
        if (AppUtils.supportsExactAlarmRequest() && !alarms.canScheduleExactAlarms()) {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation);
        } else {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation);
        }
    }

    /** Sends the message to each number as the thread screen does. */
    @Override
    public void onReceive(Context context, Intent intent) {
        String text = intent.getStringExtra("text");
        // The default subscription is only a fallback, since schedule always puts subId.
        int subId = intent.getIntExtra("subId", SmsManager.getDefaultSmsSubscriptionId());
        boolean deliveryReports = Repository.getConfig(context).getDeliveryReports();
        // Each number gets its own send with the same text, subscription and delivery-report
        // setting; the setting is read once before the loop.
        for (String number : intent.getStringArrayListExtra("numbers")) {
            ThreadActivity.sendSms(context, intent.getLongExtra("thread_id", 0L), number, text, subId, deliveryReports);
        }
        StringUtils.notifyRefresh();
    }
}
