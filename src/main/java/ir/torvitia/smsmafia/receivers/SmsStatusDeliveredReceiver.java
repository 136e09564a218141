/*
 * Handles one delivery-report broadcast. The intent's data names the message row, and its pdu and
 * format extras are decoded into a status report. The report's status is mapped to a Telephony
 * status value, kept in deliveryStatus and written to that row. A notification task is then run
 * with the row's id.
 */
package ir.torvitia.smsmafia.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import unnamed.NotificationTask;

/**
 * The radio's delivery report of a sent SMS: its status report (the intent's pdu) gives the
 * message's delivery status, kept in the store and the app's database.
 */
public final class SmsStatusDeliveredReceiver extends BroadcastReceiver {
    /** The delivery status read from the report: Telephony's STATUS_COMPLETE, PENDING, FAILED, or NONE without one. */
    public int deliveryStatus = Telephony.Sms.STATUS_NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri uri = intent.getData();
        // Without a row there is nothing to update or notify, so the broadcast is dropped.
        if (uri == null) {
            return;
        }
        byte[] pdu = intent.getByteArrayExtra("pdu");
        // A missing or undecodable pdu leaves the row's status untouched, but the notification
        // task below still runs.
        SmsMessage report = pdu == null ? null : SmsMessage.createFromPdu(pdu, intent.getStringExtra("format"));
        if (report != null) {
            // The report's TP-Status: below 0x20 delivered, below 0x40 still trying, else failed.
            int status = report.getStatus();
            // For example, a status of 0x00 gives STATUS_COMPLETE, 0x21 gives STATUS_PENDING and
            // 0x45 gives STATUS_FAILED.
            deliveryStatus = status < 0x20 ? Telephony.Sms.STATUS_COMPLETE : status < 0x40 ? Telephony.Sms.STATUS_PENDING : Telephony.Sms.STATUS_FAILED;
            ContentValues values = new ContentValues();
            values.put(Telephony.Sms.STATUS, deliveryStatus);
            context.getContentResolver().update(uri, values, null, null);
        }
        // ContentUris.parseId takes the row id from the uri's last path segment.
        new NotificationTask(this, context, ContentUris.parseId(uri)).invoke();
    }
}
