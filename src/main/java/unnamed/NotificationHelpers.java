package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import stasis.client.android.R;
import stasis.client_android.lib.ops.Operation;

/**
 * Notifications about operations, shown on the scheduling channel (see NotificationChannelSpec).
 */
public final class NotificationHelpers {
    private NotificationHelpers() {
    }

    /**
     * Tells that an operation (e.g. a backup started from a definition's details) has started; id
     * identifies the notification, so a later one with the same id replaces it.
     */
    public static void showOperationNotification(NotificationManager manager, Context context, int id, String operation, Operation.Type type) {
        NotificationChannelSpec channel = NotificationChannelSpec.SCHEDULING;
        manager.createNotificationChannel(channel.createChannel(context.getString(R.string.notification_channel_scheduling)));
        Notification notification = new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(type instanceof Operation.Type.Backup ? android.R.drawable.stat_sys_upload : android.R.drawable.stat_sys_download)
                .setContentTitle(operation)
                .setContentText(context.getString(R.string.notification_operation_started))
                .build();
        manager.notify(id, notification);
    }

    /**
     * Tells that an operation (e.g. a recovery) could not be started or failed, with the failure's
     * message; id identifies the notification as for showOperationNotification.
     */
    public static void notifyFailure(NotificationManager manager, Context context, int id, String operation, Throwable e) {
        NotificationChannelSpec channel = NotificationChannelSpec.SCHEDULING;
        manager.createNotificationChannel(channel.createChannel(context.getString(R.string.notification_channel_scheduling)));
        Notification notification = new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(operation)
                .setContentText(context.getString(R.string.notification_operation_failed, e.getMessage()))
                .build();
        manager.notify(id, notification);
    }
}
