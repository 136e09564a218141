/*
 * Creates the app's notification channels through the system NotificationManager, which is fetched
 * once when the helper is constructed.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notification channels.
 */
public final class NotificationChannelHelper {
    /**
     * Held as an Object and cast to NotificationManager where it is used.
     */
    public final Object manager;

    public NotificationChannelHelper(Context context) {
        this.manager = context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Makes the channel with this id and name, with sound and lights; an existing one keeps its settings. */
    public void createChannel(String id, String name) {
        // IMPORTANCE_HIGH lets this channel's notifications make sound and appear on screen.
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        ((NotificationManager) this.manager).createNotificationChannel(channel);
    }
}
