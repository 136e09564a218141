// Stands in for androidx's NotificationCompat.Builder with the fields the code sets; build hands them on to it.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public String channelId;
    public CharSequence title;
    public CharSequence text;
    public int color;
    public int priority;
    public String category;
    public PendingIntent contentIntent;
    /** Its icon, defaults and flags go into the built notification. */
    public final Notification notification = new Notification();
    private Bitmap largeIcon;
    private ExpandedTextStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** The text cut to the length a notification keeps. */
    public static CharSequence trimText(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    public void setStyle(ExpandedTextStyle style) {
        this.style = style;
    }

    /** Sets or clears a flag of the notification, such as 16 (auto cancel). */
    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    /**
     * Of notification, only the icon, defaults and flags reach the result;
     * NotificationCompat.Builder also carries its other fields, such as when, sound and vibrate.
     */
    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setDefaults(notification.defaults);
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
