package unnamed

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.util.function.Supplier
import kotlinx.coroutines.runBlocking
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry

/**
 * Where the analytics recorder's collected entry goes: kept in the preferences
 * (analytics_entry_cache, as JSON) so that it outlasts the app, and sent to the server API with the
 * client [api] gives (none before a session has one).
 */
class AnalyticsSink(private val preferences: SharedPreferences, private val api: Supplier<ServerApiClient?>) {
    private val json = Moshi.Builder().build().adapter(Map::class.java)

    /** Whether analytics are collected (the setting analytics_enabled, on by default). */
    fun enabled(): Boolean = preferences.getBoolean("analytics_enabled", true)

    /** The entry kept last; null when none is kept. */
    fun load(): AnalyticsEntry.Collected? =
        preferences.getString("analytics_entry_cache", null)?.let { AnalyticsEntry.fromMap(json.fromJson(it)!!) }

    fun persist(entry: AnalyticsEntry.Collected) {
        preferences.edit().putString("analytics_entry_cache", json.toJson(entry.asMap())).commit()
    }

    /** Sends the entry (on the caller's thread); a failure while there is no client. */
    fun transmit(entry: AnalyticsEntry.Collected): Try<*> {
        val client = api.get() ?: return Failure(RuntimeException("Client not configured"))
        return runBlocking { client.sendAnalyticsEntry(entry) }
    }
}
