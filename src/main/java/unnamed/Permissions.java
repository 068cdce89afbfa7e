package unnamed;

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
}
