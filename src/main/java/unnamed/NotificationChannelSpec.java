/*
 * Describes an Android notification channel by id and importance, and builds the platform
 * NotificationChannel from it with lights and vibration always off. Two shared specs cover the
 * foreground-service and scheduling notifications. Equality uses id and importance only, while
 * hashCode and toString also fold in the fixed no-light, no-vibration settings.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class NotificationChannelSpec {
    public final String id;
    public final int importance;

   /**
    * Note the argument order: importance comes first, then id.
    */
   public NotificationChannelSpec(int importance, String id) {
       this.id = id;
      this.importance = importance;
   }

    public final NotificationChannel createChannel(String label) {
        // NotificationChannel requires API 26 or later; label is the name the user sees in system
        // settings.
        NotificationChannel flow = new NotificationChannel(id, label, importance);

        flow.enableLights(false);
        flow.setLightColor(Color.TRANSPARENT);
        flow.enableVibration(false);

        return flow;
    }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof NotificationChannelSpec) {
            NotificationChannelSpec spec = (NotificationChannelSpec) other;
            if (this.id.equals(spec.id) && this.importance == spec.importance) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // The id hash times 31 is combined with importance through CommonHelpers.hashCombineInt with
      // factor 961 (31 squared). Boolean.hashCode(false), which is 1237, is then added for the
      // fixed vibration flag.
      int result = this.id.hashCode() * 31;
       result = CommonHelpers.hashCombineInt(this.importance, result, 961);
      return Boolean.hashCode(false) + result;
   }

   public String toString() {
      return "Channel(id=" + this.id + ", importance=" + this.importance + ", light=null, vibrationEnabled=false)";
   }

    /**
     * Low importance keeps the persistent foreground-service notification silent.
     */
    public static final NotificationChannelSpec FOREGROUND_SERVICE = new NotificationChannelSpec(
            NotificationManager.IMPORTANCE_LOW,
            "stasis.client_android.scheduling.notification_channel_foreground_service"
    );

    /**
     * High importance lets scheduling notifications make sound and appear as heads-up
     * notifications.
     */
    public static final NotificationChannelSpec SCHEDULING = new NotificationChannelSpec(
            NotificationManager.IMPORTANCE_HIGH,
            "stasis.client_android.scheduling.notification_channel_scheduling"
    );
}
