package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The runtime permissions the app asks for: reading and writing the files it backs up and
 * recovers, and posting notifications about its operations (API 33+).
 */
public final class Permissions {
    private Permissions() {
    }

    public static String[] required() {
        return new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS"
        };
    }

    /**
     * Whether each permission the app asks for (as ClickHandler 14 requests them: notifications
     * from API 33, all-files access from API 30) is granted, in request order.
     */
    public static Map<String, Boolean> states(Context context) {
        Map<String, Boolean> states = new LinkedHashMap<>();
        for (String permission : required()) {
            if (permission.equals("android.permission.POST_NOTIFICATIONS")
                    ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU : Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                states.put(permission, ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            states.put("android.permission.MANAGE_EXTERNAL_STORAGE", Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()));
        }
        return states;
    }

    /** Whether any of them is missing. */
    public static boolean missing(Context context) {
        return states(context).containsValue(false);
    }
}
