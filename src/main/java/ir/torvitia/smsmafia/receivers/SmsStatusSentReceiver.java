/*
 * Records the radio's result for one sent SMS in the row named by the intent's data. RESULT_OK
 * makes it a sent message and runs a notification task; any other code marks it failed with an
 * error code. The lists are asked to refresh in both cases.
 */
package ir.torvitia.smsmafia.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;

import unnamed.CursorUtils;
import unnamed.NotificationTask;
import unnamed.StringUtils;

/**
 * The radio's answer to a sent SMS part: the message (the intent's data) moves to the sent box, or
 * to the failed box with the radio's error; a sent message is told in a notification.
 */
public final class SmsStatusSentReceiver extends BroadcastReceiver {
    /** The result code of the last answer. */
    public static int resultCode;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored before the null check, so even an answer with no message row updates the static
        // field.
        resultCode = getResultCode();
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        boolean sent = resultCode == Activity.RESULT_OK;
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.TYPE, sent ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_FAILED);
        if (!sent) {
            // The intent's errorCode extra wins; without it the result code itself is stored as
            // the error.
            values.put(Telephony.Sms.ERROR_CODE, intent.getIntExtra("errorCode", resultCode));
        }
        context.getContentResolver().update(uri, values, null, null);
        if (sent) {
            new NotificationTask(context, ContentUris.parseId(uri), CursorUtils.getCursor(context)).invoke();
        }
        StringUtils.notifyRefresh();
    }
}
