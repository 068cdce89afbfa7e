package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Preconditions;

import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;

import okio.Okio;
import okio.Source;

/**
 * Formats dates and times the way the user chose in the settings ("date_time_format": "system"
 * for the device's localized style, "iso" for ISO-8601), reads the stored authentication settings,
 * and a few byte-array and argument helpers.
 */
public final class DateFormats {
    private DateFormats() {
    }

    private static boolean isIso(Context context) {
        SharedPreferences preferences = new ConfigStore(context).preferences;
        String format = preferences.getString("date_time_format", "system");
        if (format == null || format.equals("system")) {
            return false;
        } else if (format.equals("iso")) {
            return true;
        } else {
            throw new IllegalArgumentException("Unexpected format found: [" + format + "]");
        }
    }

    /** The formatter of dates in the chosen style. */
    public static DateTimeFormatter dateFormatter(Context context) {
        return isIso(context) ? DateTimeFormatter.ISO_LOCAL_DATE : DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
    }

    /** The formatter of times of day (hours and minutes) in the chosen style. */
    public static DateTimeFormatter timeFormatter(Context context) {
        if (isIso(context) || android.text.format.DateFormat.is24HourFormat(context)) {
            return DateTimeFormatter.ofPattern("HH:mm");
        }
        return DateTimeFormatter.ofPattern("hh:mm a");
    }

    /** The instant's date in the local time zone. */
    public static String formatDate(Instant instant, Context context) {
        return dateFormatter(context).format(instant.atZone(ZoneId.systemDefault()));
    }

    /** Same as {@link #formatDate}. */
    public static String format(Instant instant, Context context) {
        return formatDate(instant, context);
    }

    /** The instant's date and time of day in the local time zone. */
    public static String formatDateTime(Instant instant, Context context) {
        return formatDate(instant, context) + " " + timeFormatter(context).format(instant.atZone(ZoneId.systemDefault()));
    }

    /** Reads back a time of day written with {@link #timeFormatter}. */
    public static LocalTime parseTime(CharSequence text, Context context) {
        return LocalTime.parse(text, timeFormatter(context));
    }

    /** The stored authentication settings, or null when any of them is missing. */
    public static Authentication readAuthentication(SharedPreferences preferences) {
        String tokenEndpoint = preferences.getString("authentication_token_endpoint", null);
        String clientId = preferences.getString("authentication_client_id", null);
        String clientSecret = preferences.getString("authentication_client_secret", null);
        String scopeApi = preferences.getString("authentication_scope_api", null);
        String scopeCore = preferences.getString("authentication_scope_core", null);
        if (tokenEndpoint == null || clientId == null || clientSecret == null || scopeApi == null || scopeCore == null) {
            return null;
        }
        return new Authentication(tokenEndpoint, clientId, clientSecret, scopeApi, scopeCore);
    }

    /** The stored server settings, or null when any of them is missing. */
    public static ServerSettings readServer(SharedPreferences preferences) {
        String apiUrl = preferences.getString("server_api_url", null);
        String apiUser = preferences.getString("server_api_user", null);
        String apiUserSalt = preferences.getString("server_api_user_salt", null);
        String apiDevice = preferences.getString("server_api_device", null);
        String coreAddress = preferences.getString("server_core_address", null);
        String coreNodeId = preferences.getString("server_core_node_id", null);
        if (apiUrl == null || apiUser == null || apiUserSalt == null || apiDevice == null || coreAddress == null || coreNodeId == null) {
            return null;
        }
        return new ServerSettings(apiUrl, apiUser, apiUserSalt, apiDevice, coreAddress, coreNodeId);
    }

    /** The stored secrets settings (numbers stored as ints), or null when any of them is missing. */
    public static SecretsSettings readSecrets(SharedPreferences preferences) {
        String[] keys = {
                "secrets_derivation_encryption_secrets_size", "secrets_derivation_encryption_iterations",
                "secrets_derivation_encryption_salt_prefix", "secrets_derivation_authentication_enabled",
                "secrets_derivation_authentication_secrets_size", "secrets_derivation_authentication_iterations",
                "secrets_derivation_authentication_salt_prefix", "secrets_encryption_file_key_size",
                "secrets_encryption_metadata_key_size", "secrets_encryption_device_secret_key_size"};
        for (String key : keys) {
            if (!preferences.contains(key)) {
                return null;
            }
        }
        return new SecretsSettings(
                preferences.getInt(keys[0], 0), preferences.getInt(keys[1], 0), preferences.getString(keys[2], null),
                preferences.getBoolean(keys[3], false), preferences.getInt(keys[4], 0), preferences.getInt(keys[5], 0),
                preferences.getString(keys[6], null), preferences.getInt(keys[7], 0), preferences.getInt(keys[8], 0),
                preferences.getInt(keys[9], 0));
    }

    /** Opens the file for reading; an IOException is thrown unchanged (undeclared, as in Kotlin). */
    public static Source openSource(Path path) {
        try {
            return Okio.source(path);
        } catch (java.io.IOException e) {
            throw DateFormats.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /** The value; NullPointerException with the message when it is null. */
    public static Object checkNotNull(Object value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The two arrays one after the other in a new array. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** The number of bits in the given number of bytes. */
    public static int bitLength(int byteLength) {
        return byteLength * 8;
    }

    /** A copy of length bytes of the array from offset. */
    public static byte[] subArray(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
