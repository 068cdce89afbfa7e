package stasis.client_android.persistence;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;

import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase_Impl;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase_Impl;

/** Lets a test start as on a new device: the databases an earlier test opened are closed and let go. */
public final class NewDevice {
    private NewDevice() {
    }

    public static void databases() throws ReflectiveOperationException {
        for (Class<?> database : new Class<?>[]{RuleEntityDatabase_Impl.class, ActiveScheduleEntityDatabase_Impl.class, LocalScheduleEntityDatabase_Impl.class}) {
            Field instance = database.getDeclaredField("instance");
            instance.setAccessible(true);
            RoomDatabase open = (RoomDatabase) instance.get(null);
            if (open != null) {
                open.close();
            }
            instance.set(null, null);
        }
    }
}
