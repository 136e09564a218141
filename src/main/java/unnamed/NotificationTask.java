/*
 * Background task run through ActionListener, with two jobs chosen by the constructor used. The
 * first records an SMS delivery status and triggers a refresh. The second posts a "message sent"
 * notification. It looks up the message's recipient address, resolves its thread and contact name,
 * and picks a per-thread or default channel. The notification opens that thread in ThreadActivity.
 * invoke always returns Unit.INSTANCE.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Telephony;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ThreadActivity;
import ir.torvitia.smsmafia.receivers.SmsStatusDeliveredReceiver;

import java.util.Arrays;

import kotlin.Unit;

public final class NotificationTask implements ActionListener {

    /**
     * 0 selects the delivery-status path and 1 the sent-notification path; payload holds the
     * receiver or the cursor to match.
     */
    public final int kind;
    public final Object payload;
    public final Context context;
    public final long messageId;

    public NotificationTask(SmsStatusDeliveredReceiver receiver,
                            Context context,
                            long messageId) {
        this.kind = 0;
        this.payload = receiver;
        this.context = context;
        this.messageId = messageId;
    }

    public NotificationTask(Context context,
                            long messageId,
                            Cursor cursor) {
        this.kind = 1;
        this.context = context;
        this.messageId = messageId;
        this.payload = cursor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SmsStatusDeliveredReceiver receiver = (SmsStatusDeliveredReceiver) this.payload;
                // Only a delivery status other than STATUS_NONE is written to the database; the
                // refresh below runs either way.
                if (receiver.deliveryStatus != Telephony.Sms.STATUS_NONE) {
                    MessageQueries dao = ContextHelpers.getDatabase(this.context).messageDao();
                    int status = receiver.deliveryStatus;
                    ((Number) ContextHelpers.runQuery(dao.db, false, true, new MessageStatusUpdate(this.messageId, status, 0))).intValue();
                }
                StringUtils.notifyRefresh();
            break;
            default:
                // The cursor is only passed on to the contact-name lookup; the address itself
                // comes from the SMS provider query below.
                Cursor cursor = (Cursor) this.payload;
                // Look up the recipient address of the sent message
                Uri uri = Telephony.Sms.CONTENT_URI;
                // Stays empty if the query returns null, finds no row, or throws, because the
                // surrounding catch discards the exception.
                String address = "";
                try {
                    Cursor query = this.context.getContentResolver().query(uri, new String[]{"address"}, "_id = ?", new String[]{String.valueOf(this.messageId)}, null);
                    if (query != null) {
                        String found = "";
                        try {
                            if (query.moveToFirst()) {
                                found = query.getString(query.getColumnIndexOrThrow("address"));
                            }
                        } catch (Throwable t) {
                            CloseableUtils.closeFinally(query, t);
                            throw t;
                        }
                        query.close();
                        address = found;
                    }
                } catch (Exception e) { }
                // Left at 0 if getOrCreateThreadId throws, for example on an empty address; the
                // intent and channel check then use 0.
                long threadId = 0;
                try {
                    threadId = Telephony.Threads.getOrCreateThreadId(this.context, address);
                } catch (Exception e) { }
                Context context = this.context;
                String contactName = CursorUtils.getContactName(context, address, cursor);
                NotificationChannelHelper helper = new NotificationChannelHelper(this.context);
                String body = contactName;
                String channelId = "fossify_messages";
                // A thread listed in the config's custom notifications uses a channel named after
                // its thread id. Otherwise the shared default channel is created or updated with
                // the "message sent" title.
                if (Repository.getConfig(this.context).getCustomNotifications().contains(String.valueOf(threadId))) {
                    channelId = String.valueOf(threadId);
                } else {
                    helper.createChannel(channelId, context.getString(R.string.message_sent));
                }
                // Taken from a hash of the current time, so each sent message normally gets its
                // own notification ID. The same value is the PendingIntent request code, so
                // intents for different threads do not replace one another.
                int newNotificationId = (int)Long.hashCode(StringUtils.now());
                Intent intent = new Intent(context, ThreadActivity.class);
                intent.putExtra("thread_id", threadId);
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context, newNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                String messageSentTo = context.getString(R.string.message_sent_to);
                // The copied one-element array fills the format string's placeholder with the
                // contact name.
                String messageText = String.format(messageSentTo, Arrays.copyOf(new Object[]{body}, 1));
                Bitmap icon = (new ImageLoader(this.context, 14)).createAvatar(contactName);
                NotificationBuilder builder = new NotificationBuilder(context, channelId);
                builder.title = NotificationBuilder.trimText(context.getString(R.string.message_sent));
                builder.text = NotificationBuilder.trimText(messageText);
                builder.color = ContextUtils.getPrimaryColor(context);
                builder.notification.icon = R.drawable.ic_messenger;
                builder.setLargeIcon(icon);
                ExpandedTextStyle style = new ExpandedTextStyle(0);
                style.bigText = NotificationBuilder.trimText(messageText);
                builder.setStyle(style);
                builder.contentIntent = resultPendingIntent;
                builder.priority = 2;
                builder.notification.defaults = 4;
                builder.notification.flags |= 1;
                builder.category = "msg";
                builder.setFlag(16, true);
                builder.channelId = channelId;
                NotificationManager manager = (NotificationManager) helper.manager;
                // The manager comes from the channel helper, so notify goes through the same
                // NotificationManager that the channel was created on.
                manager.notify(newNotificationId, builder.build());
        }
        return Unit.INSTANCE;
    }
}
